/*
 * Lists the kinds of reading the app can select, from NONE through groups of prefixed variants, as
 * plain constants with no fields or behavior.
 */
package prinonia.dailytarotcardsreading.TarotCardReading;

public enum TypeofTarotCardReading {
    /**
     * ordinal() follows declaration order, so inserting a constant before the end shifts the
     * ordinal of every constant after it.
     */
    NONE,
    FINDLOVE,
    SUCCESS,
    WORKANDCARRER,
    DREAMANDAMBITIONS,
    FAMILYANDFRIENDS,
    MONEY,
    LUCKY,
    HEALTH,
    EMOTIONAL,
    TRAVEL,
    LIFE,
    FOCUS,

    VI_DREAMANDAMBITIONS,
    VI_FAMILYANDFRIENDS,
    VI_HEALTH,
    VI_LIFE,
    VI_LOVERELATIONSHIP,
    VI_MONEY,
    VI_WORKCAREER,

    FR_FAMILYANDFRIENDS,
    FR_HEALTH,
    FR_LIFE,
    FR_LOVERELATIONSHIP,
    FR_MONEY,

    PT_FINDLOVE,
    PT_SUCCESS,
    PT_WORKANDCARRER,
    PT_DREAMANDAMBITIONS,
    PT_FAMILYANDFRIENDS,
    PT_MONEY,
    PT_LUCKY,
    PT_HEALTH,
    PT_LIFE,

    ES_FAMILYANDFRIENDS,
    ES_HEALTH,
    ES_LIFE,
    ES_LOVERELATIONSHIP,
    ES_MONEY,

    RU_FAMILYANDFRIENDS,
    RU_HEALTH,
    RU_LIFE,
    RU_LOVERELATIONSHIP,
    RU_MONEY,

    TL_DREAMANDAMBITIONS,
    TL_FAMILYANDFRIENDS,
    TL_HEALTH,
    TL_LIFE,
    TL_LOVERELATIONSHIP,
    TL_MONEY,
    TL_WORKCAREER,

    IT_DREAMANDAMBITIONS,
    IT_FAMILYANDFRIENDS,
    IT_HEALTH,
    IT_LIFE,
    IT_LOVERELATIONSHIP,
    IT_MONEY,
    IT_WORKCAREER
}
