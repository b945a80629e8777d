/*
 * Shows a tarot reading screen whose title, text sources and number of cards all depend on the
 * reading type held in the static MainActivity.Typeoftarot. A tap on the start image starts two
 * worker threads at once: one shows a loading frame while it asks MainActivity for a fullscreen ad
 * and waits, and the other drives a roughly three-second shuffle animation. When the shuffle loop
 * ends it posts LoadInfo, which draws random cards, loads each card's text from the loader that
 * matches the reading type and fills the PAST, PRESENT and FUTURE slots, or only PAST for
 * single-card readings. The view groups groupStart, groupHieuung and groupResult act as screen
 * states, and each step shows one of them and hides the other two. Every view change made from the
 * worker threads is posted to the handler, so it runs on the thread that created the fragment; the
 * threads themselves only sleep, time and pick random card indices.
 */
package prinonia.dailytarotcardsreading;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import prinonia.dailytarotcardsreading.TarotCardReading.DreamandAmbitions;
import prinonia.dailytarotcardsreading.TarotCardReading.FamilyandFriends;
import prinonia.dailytarotcardsreading.TarotCardReading.FindLove;
import prinonia.dailytarotcardsreading.TarotCardReading.Lucky;
import prinonia.dailytarotcardsreading.TarotCardReading.Money;
import prinonia.dailytarotcardsreading.TarotCardReading.Success;
import prinonia.dailytarotcardsreading.TarotCardReading.WorkandCarrer;
import prinonia.dailytarotcardsreading.TarotCards.TarotCard_Item;
import prinonia.dailytarotcardsreading.TarotCards.TarotCards;
import prinonia.dailytarotcardsreading.viTarotReading.pt_DataLoad_ALL;
import prinonia.dailytarotcardsreading.viTarotReading.pt_DataLoad_FindLove;
import prinonia.dailytarotcardsreading.viTarotReading.vi_DataLoad_ONE;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import static prinonia.dailytarotcardsreading.TarotCardReading.TypeofTarotCardReading.*;

/**
 * Fragment hosting the reading; its instance fields are shared by the UI thread, the handler's
 * posted runnables and the worker threads started on each tap.
 */
public class TarotreadingotherFragment extends Fragment {

    /**
     * Root of the inflated layout, assigned in onCreateView; every other method looks up its child
     * views through it, so none of them can run before that assignment.
     */
    private View view;
    /**
     * Result of the last fullscreen-ad attempt; written on the handler's thread inside
     * CheckAndShowAdfullscreen and read by its worker thread after the latch opens. It is reset to
     * false at the start of each attempt, so a call that throws counts as no ad.
     */
    private boolean isviewfullad = false;
    /**
     * Current rotation in degrees for the shuffle image. The starting value 5 matches neither case
     * in the cycle, so the first step sets it to 0; after that it repeats 0, 2, 355, 0, and so on,
     * a small wobble, since 355 degrees equals minus 5.
     */
    private int SHAKE = 5;
    /**
     * Source of the random card faces shown during the shuffle animation only; the cards in the
     * result come from TarotCards.INS.GetRandomCards instead.
     */
    private Random random = new Random();
    /**
     * Built with the no-argument constructor while the fragment is constructed, so it is bound to
     * that thread's Looper; every runnable the worker threads post runs there, one at a time and
     * in the order posted.
     */
    private Handler handler = new Handler();
    /**
     * Public no-argument constructor, which the Android fragment framework needs in order to
     * recreate the fragment.
     */
    public TarotreadingotherFragment() {
    }

    /**
     * Both LoadBannerAd and Init look up children of view, so the inflate and the assignment have
     * to come before them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to container itself.
        view = inflater.inflate(R.layout.fragment_tarotreadingother, container, false);
        LoadBannerAd();
        Init();
        return view;
    }

    /**
     * Resets the screen to its start state, wires the start image and sets the title for the
     * current reading type. A type that matches no branch leaves tvTarotType with whatever text
     * the layout gives it.
     */
    private void Init(){
        // Only groupStart is shown here; the animation and result groups stay hidden until the
        // start image is tapped.
        view.findViewById(R.id.groupStart).setVisibility(View.VISIBLE);
        view.findViewById(R.id.groupHieuung).setVisibility(View.GONE);
        view.findViewById(R.id.groupResult).setVisibility(View.GONE);
        // Each tap starts both threads together, so the ad check and the shuffle run in parallel
        // and the loading frame overlaps the animation in time.
        view.findViewById(R.id.imageViewStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns at once; the ad call itself happens later, inside a runnable posted to
                // the handler.
                CheckAndShowAdfullscreen();
                // Also returns at once; the result screen appears about three seconds later, when
                // the posted LoadInfo runs.
                HieuUngBoiBai();
            }
        });
        // The title keys on the static MainActivity.Typeoftarot as it stands when the view is
        // created; branches are tested in order and the first match wins. The prefixed constants
        // (VI_, FR_, PT_, ES_, RU_, TL_, IT_) carry titles in other languages. LoadInfo branches
        // on the same set of types, so a type added here needs a branch there too, or its result
        // text stays empty.
        if(MainActivity.Typeoftarot == FINDLOVE){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot reading - Find Love");
        }else if(MainActivity.Typeoftarot == SUCCESS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot reading - Success");
        }else if(MainActivity.Typeoftarot == WORKANDCARRER){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot reading - Work and Carrer");
        }else if(MainActivity.Typeoftarot == DREAMANDAMBITIONS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot reading - Dream and Ambitions");
        }else if(MainActivity.Typeoftarot == FAMILYANDFRIENDS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot reading - Family and Friends");
        }else if(MainActivity.Typeoftarot == MONEY){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot reading - Money");
        }else if(MainActivity.Typeoftarot == LUCKY){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot reading - Lucky");
        }else if(MainActivity.Typeoftarot == HEALTH){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot reading - Health");
        }else if(MainActivity.Typeoftarot == EMOTIONAL){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Emotional and Mental State");
        }else if(MainActivity.Typeoftarot == TRAVEL){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Travel");
        }else if(MainActivity.Typeoftarot == LIFE){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Life");
        }else if(MainActivity.Typeoftarot == FOCUS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Focus");
        }else if(MainActivity.Typeoftarot == VI_DREAMANDAMBITIONS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Giấc mơ và Tham vọng");
        }else if(MainActivity.Typeoftarot == VI_FAMILYANDFRIENDS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Gia đình và Bạn bè");
        }else if(MainActivity.Typeoftarot == VI_HEALTH){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Sức khỏe");
        }else if(MainActivity.Typeoftarot == VI_LIFE){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Cuộc sống");
        }else if(MainActivity.Typeoftarot == VI_LOVERELATIONSHIP){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Tình yêu và mối quan hệ");
        }else if(MainActivity.Typeoftarot == VI_MONEY){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Tiền bạc");
        }else if(MainActivity.Typeoftarot == VI_WORKCAREER){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Sự nghiệp");
        }else if(MainActivity.Typeoftarot == FR_FAMILYANDFRIENDS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Famille et amis");
        }else if(MainActivity.Typeoftarot == FR_HEALTH){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Santé");
        }else if(MainActivity.Typeoftarot == FR_LIFE){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - La vie");
        }else if(MainActivity.Typeoftarot == FR_LOVERELATIONSHIP){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Amour et relations");
        }else if(MainActivity.Typeoftarot == FR_MONEY){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Argent");
        }else if(MainActivity.Typeoftarot == PT_FINDLOVE){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Encontrar amor");
        }else if(MainActivity.Typeoftarot == PT_SUCCESS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Sucesso");
        }else if(MainActivity.Typeoftarot == PT_WORKANDCARRER){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Trabalho e Carreira");
        }else if(MainActivity.Typeoftarot == PT_DREAMANDAMBITIONS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Sonho e Ambições");
        }else if(MainActivity.Typeoftarot == PT_FAMILYANDFRIENDS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Família e amigos");
        }else if(MainActivity.Typeoftarot == PT_MONEY){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Dinheiro");
        }else if(MainActivity.Typeoftarot == PT_LUCKY){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Felizmente");
        }else if(MainActivity.Typeoftarot == PT_HEALTH){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Saúde");
        }else if(MainActivity.Typeoftarot == PT_LIFE){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Lendo Tarot - Vida");
        }else if(MainActivity.Typeoftarot == ES_FAMILYANDFRIENDS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Familiares y amigos");
        }else if(MainActivity.Typeoftarot == ES_HEALTH){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Salud");
        }else if(MainActivity.Typeoftarot == ES_LIFE){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Vida");
        }else if(MainActivity.Typeoftarot == ES_LOVERELATIONSHIP){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Amor y relaciones");

        }else if(MainActivity.Typeoftarot == ES_MONEY){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Dinero");
        }else if(MainActivity.Typeoftarot == RU_FAMILYANDFRIENDS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Таро - Семья и друзья");
        }
        else if(MainActivity.Typeoftarot == RU_HEALTH){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Таро - Здоровье");
        }

        else if(MainActivity.Typeoftarot == RU_LIFE){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Таро - жизнь");
        }

        else if(MainActivity.Typeoftarot == RU_LOVERELATIONSHIP){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Таро - любовь");
        }

        else if(MainActivity.Typeoftarot == RU_MONEY){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Таро - Деньги");
        }else if(MainActivity.Typeoftarot == TL_DREAMANDAMBITIONS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Ambisyon");
        }else if(MainActivity.Typeoftarot == TL_FAMILYANDFRIENDS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Pamilya");
        }else if(MainActivity.Typeoftarot == TL_HEALTH){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Kalusugan");
        }else if(MainActivity.Typeoftarot == TL_LIFE){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Buhay");
        }else if(MainActivity.Typeoftarot == TL_LOVERELATIONSHIP){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Pag-ibig");
        }else if(MainActivity.Typeoftarot == TL_MONEY){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Pera");
        }else if(MainActivity.Typeoftarot == TL_WORKCAREER){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarot - Trabaho");
        }else if(MainActivity.Typeoftarot == IT_DREAMANDAMBITIONS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarocchi - Ambizione");
        }else if(MainActivity.Typeoftarot == IT_FAMILYANDFRIENDS){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarocchi - Famiglia");
        }else if(MainActivity.Typeoftarot == IT_HEALTH){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarocchi - Salute");
        }else if(MainActivity.Typeoftarot == IT_LIFE){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarocchi - Vita");
        }else if(MainActivity.Typeoftarot == IT_LOVERELATIONSHIP){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarocchi - Amore");
        }else if(MainActivity.Typeoftarot == IT_MONEY){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarocchi - I soldi");
        }else if(MainActivity.Typeoftarot == IT_WORKCAREER){
            ((TextView)view.findViewById(R.id.tvTarotType)).setText("Tarocchi - Lavoro");
        }
    }

    /**
     * Shows the loading frame, asks the fullscreen ad helper on MainActivity to show an ad, and
     * hides the frame again after a minimum wait. A worker thread does the waiting so the UI
     * thread is never blocked, and the ad call is posted to the handler so it runs on the same
     * thread as the view code.
     */
    private void CheckAndShowAdfullscreen() {
        // Cleared first so a result from an earlier tap cannot stretch this wait.
        isviewfullad = false;
        view.findViewById(R.id.frmLoading).setVisibility(View.VISIBLE);
        // Opens once the posted ad call has finished, whether it returned or threw. Because
        // countDown happens-before the return of await, the worker is guaranteed to see the value
        // written to isviewfullad on the other thread.
        final CountDownLatch adChecked = new CountDownLatch(1);
        // A plain thread, so the sleeps and the await below never block the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //cho quang cao
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A true result adds three seconds to the wait below. Any exception,
                            // including a null MainActivity.mainActivity or AdFullscreen, is
                            // caught and leaves the flag false.
                            isviewfullad = MainActivity.mainActivity.AdFullscreen.ShowAd_Chung();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                        // Kept outside the try so the latch always opens; if an exception could
                        // skip it, the worker would block forever in await.
                        adChecked.countDown();
                    }
                });
                // The frame stays at least one second, and the check below reads isviewfullad
                // only after the posted ShowAd_Chung call has run on the handler's thread.
                try {
                    Thread.sleep(1000);
                    // Returns immediately if the ad call already finished during the sleep. An
                    // interrupt in either the sleep or the await skips the rest of this wait and
                    // goes straight on to the check below.
                    adChecked.await();
                }catch (InterruptedException ex){}
                // For example, with no ad the loading frame stays about 1000 ms; with an ad it
                // stays at least 1000 + 3000 = 4000 ms before being hidden.
                if(isviewfullad){
                    try {
                        Thread.sleep(3000);
                    }catch (InterruptedException ex){}
                }
                //het cho countdown quang cao neu co
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Wrapped so that a failure here, such as frmLoading not being found,
                            // is ignored instead of throwing on the handler's thread.
                            view.findViewById(R.id.frmLoading).setVisibility(View.GONE);
                        }catch (Exception ex){}
                    }
                });

            }
        }).start();
    }
    /**
     * Runs the shuffle animation. It switches to the animation group, then a worker thread flips
     * imageViewHieuUng between the card back and random card faces while wobbling it for about
     * three seconds. At the end it posts a card-back reset, LoadInfo and a rotation reset, which
     * run in that order.
     */
    private void HieuUngBoiBai() {
        view.findViewById(R.id.groupStart).setVisibility(View.GONE);
        view.findViewById(R.id.groupHieuung).setVisibility(View.VISIBLE);
        view.findViewById(R.id.groupResult).setVisibility(View.GONE);

        // Starts level in case an earlier run left the image tilted.
        view.findViewById(R.id.imageViewHieuUng).setRotation(0);
        // Timing runs on its own thread; every view change goes back through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Start time for the roughly three-second limit checked at the top of each loop
                // pass.
                long timestart = System.currentTimeMillis();
                // Fetched once, so each pass only has to pick an index. random.nextInt below needs
                // the list to hold at least one card; otherwise it throws on this thread before
                // LoadInfo is ever posted.
                final List<TarotCard_Item> tatcalabai = TarotCards.INS.AllCards();
                // Flipped on every pass, so passes alternate between showing the card back and
                // showing a random face.
                boolean boolTuLapDoi = false;
                do {
                    // Checked before the 50 ms sleep, so the loop can overrun the limit by up to
                    // one pass. At about 50 ms per pass it makes roughly 60 passes, about half of
                    // them showing faces.
                    if( (System.currentTimeMillis() - timestart) > 3000 ) break;
                    if(SHAKE == 0) SHAKE = 2;
                    else if(SHAKE == 2) SHAKE = 355;
                    else SHAKE = 0;
                    // The runnable reads the SHAKE field when it runs, not when it is posted, so
                    // it shows whatever value the field holds at that moment.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.findViewById(R.id.imageViewHieuUng).setRotation(SHAKE);
                        }
                    });
                    // This pause sets the animation speed; an interrupt is ignored and the pass
                    // simply carries on.
                    try {
                        Thread.sleep(50);
                    }catch (Exception ex){}
                    boolTuLapDoi = ! boolTuLapDoi;
                    // On these passes continue skips the face step, so no random index is drawn.
                    if(boolTuLapDoi){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                view.findViewById(R.id.imageViewHieuUng).setBackgroundResource(R.drawable.matsaulabai2);
                            }
                        });
                        continue;
                    }
                    // An index in 0..size-1, picked on the worker so the posted runnable only has
                    // to read it; with a 10-card list, for example, it falls in 0..9.
                    final int ran = random.nextInt(tatcalabai.size());

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Shows only the image of the chosen card; these faces are for show
                            // and have no link to the cards LoadInfo draws.
                            view.findViewById(R.id.imageViewHieuUng).setBackgroundResource(tatcalabai.get(ran).ResourceId);
                        }
                    });
                }while (true);
                // Three runnables are queued after the loop, and the handler runs them in this
                // order: the card back is set, then the result screen is built, then the rotation
                // is cleared.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try
                        {
                            view.findViewById(R.id.imageViewHieuUng).setBackgroundResource(R.drawable.matsaulabai2);
                        }catch (Exception ex){}
                    }
                });
                //Load info of three cards...
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try
                        {
                            // Any exception while building the result is swallowed here, leaving
                            // the screen as LoadInfo left it.
                            LoadInfo();
                        }catch (Exception ex){}
                    }
                });

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the last wobble angle so the image is level the next time it is
                        // shown.
                        view.findViewById(R.id.imageViewHieuUng).setRotation(0);
                    }
                });
            }
        }).start();
    }

    /**
     * Builds the result screen on the handler's thread. For each slot it draws a card, gets that
     * card's text from the loader matching the reading type, and fills the slot's name, image and
     * text. Three-position readings pass PAST, PRESENT or FUTURE to the loader; the Find Love
     * types pass null and, like the single-card types, stop after the first slot with the other
     * two slots hidden.
     */
    private void LoadInfo(){
        view.findViewById(R.id.groupStart).setVisibility(View.GONE);
        view.findViewById(R.id.groupHieuung).setVisibility(View.GONE);
        view.findViewById(R.id.groupResult).setVisibility(View.VISIBLE);
        // The slot index 1..3 picks both the position word and the set of views filled below.
        for(int index = 1; index <= 3; index++){
            try{
                //index = 1 => PAST
                TarotCard_Item card = TarotCards.INS.GetRandomCards();
                // Stays null only if index falls outside 1..3, which the loop bounds rule out.
                String position = null;
                if(index == 1) position = "PAST";
                else if(index == 2) position = "PRESENT";
                else if(index == 3) position = "FUTURE";
                // true for readings that show a single card only
                boolean singleCard = false;
                // Stays empty unless a branch below matches, so an unhandled type still gets card
                // names and images but no text.
                String contents = "";
                if(MainActivity.Typeoftarot == FINDLOVE){
                    // Position is null here because Find Love reads one card, and the check below
                    // ends the loop after the PAST slot.
                    contents = FindLove.INS.Load_String(view.getContext(),card, null);
                }else if(MainActivity.Typeoftarot == SUCCESS){

                    contents = Success.INS.Load_String(view.getContext(),card, position);
                }else if(MainActivity.Typeoftarot == WORKANDCARRER){
                    contents = WorkandCarrer.INS.Load_String(view.getContext(),card, position);

                }else if(MainActivity.Typeoftarot == DREAMANDAMBITIONS){
                    contents = DreamandAmbitions.INS.Load_String(view.getContext(),card, position);

                }else if(MainActivity.Typeoftarot == FAMILYANDFRIENDS){
                    contents = FamilyandFriends.INS.Load_String(view.getContext(),card, position);

                }else if(MainActivity.Typeoftarot == MONEY){
                    contents = Money.INS.Load_String(view.getContext(),card, position);

                }else if(MainActivity.Typeoftarot == LUCKY){
                    contents = Lucky.INS.Load_String(view.getContext(),card, position);
                }else if(MainActivity.Typeoftarot == HEALTH){
                    // The general loader takes the raw resource of the text set to read from, so
                    // one loader serves HEALTH, EMOTIONAL, TRAVEL, LIFE, FOCUS and the PT_ types
                    // that pass a position.
                    contents = pt_DataLoad_ALL.INS.Load_String(view.getContext(),card, position, R.raw.health);


                }else if(MainActivity.Typeoftarot == EMOTIONAL){
                    contents = pt_DataLoad_ALL.INS.Load_String(view.getContext(),card, position, R.raw.emotionalandmentalstate);


                }else if(MainActivity.Typeoftarot == TRAVEL){
                    contents = pt_DataLoad_ALL.INS.Load_String(view.getContext(),card, position, R.raw.travel);


                }else if(MainActivity.Typeoftarot == LIFE){
                    contents = pt_DataLoad_ALL.INS.Load_String(view.getContext(),card, position, R.raw.life);

                }else if(MainActivity.Typeoftarot == FOCUS){
                    contents = pt_DataLoad_ALL.INS.Load_String(view.getContext(),card, position, R.raw.focus);
                }else if(MainActivity.Typeoftarot == PT_FINDLOVE){
                    // Portuguese counterpart of the FINDLOVE branch: the position is null and the
                    // loop stops after PAST.
                    contents = pt_DataLoad_FindLove.INS.Load_String(view.getContext(), card, null);
                }else if(MainActivity.Typeoftarot == PT_SUCCESS){
                    contents = pt_DataLoad_ALL.INS.Load_String(view.getContext(), card, position, R.raw.pt_success);
                }else if(MainActivity.Typeoftarot == PT_WORKANDCARRER){
                    contents = pt_DataLoad_ALL.INS.Load_String(view.getContext(), card, position, R.raw.pt_workandcareer);
                }else if(MainActivity.Typeoftarot == PT_DREAMANDAMBITIONS){
                    contents = pt_DataLoad_ALL.INS.Load_String(view.getContext(), card, position, R.raw.pt_dreamsandambitions);
                }else if(MainActivity.Typeoftarot == PT_FAMILYANDFRIENDS){
                    contents = pt_DataLoad_ALL.INS.Load_String(view.getContext(), card, position, R.raw.pt_familyandfriends);
                }else if(MainActivity.Typeoftarot == PT_MONEY){
                    contents = pt_DataLoad_ALL.INS.Load_String(view.getContext(), card, position, R.raw.pt_money);
                }else if(MainActivity.Typeoftarot == PT_LUCKY){
                    contents = pt_DataLoad_ALL.INS.Load_String(view.getContext(), card, position, R.raw.pt_luck);
                }else if(MainActivity.Typeoftarot == PT_HEALTH){
                    contents = pt_DataLoad_ALL.INS.Load_String(view.getContext(), card, position, R.raw.pt_health);
                }else if(MainActivity.Typeoftarot == PT_LIFE) {
                    contents = pt_DataLoad_ALL.INS.Load_String(view.getContext(), card, position, R.raw.pt_life);
                }else if(MainActivity.Typeoftarot == VI_DREAMANDAMBITIONS) {
                    // Single-card readings add a localized heading to the text and set singleCard, so
                    // the loop ends after the PAST slot.
                    contents = "QUẺ CỦA BẠN:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.vi_dreamsambitions);
                    // vi_DataLoad_ONE takes no position, only the card and the raw resource; the
                    // flag set here makes the check below hide PRESENT and FUTURE.
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == VI_FAMILYANDFRIENDS) {
                    contents = "QUẺ CỦA BẠN:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.vi_familyandfriends);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == VI_HEALTH) {
                    contents = "QUẺ CỦA BẠN:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.vi_health);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == VI_LIFE) {
                    contents = "QUẺ CỦA BẠN:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.vi_life);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == VI_LOVERELATIONSHIP) {
                    contents = "QUẺ CỦA BẠN:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.vi_loveandrelationships);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == VI_MONEY) {
                    contents = "QUẺ CỦA BẠN:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.vi_money);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == VI_WORKCAREER) {
                    contents = "QUẺ CỦA BẠN:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.vi_workandcareer);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == FR_FAMILYANDFRIENDS) {
                    // Same single-card path as the VI_ types, with its own heading and text
                    // resources; the ES_, RU_, TL_ and IT_ branches below follow the same pattern.
                    contents = "Vos résultats:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.fr_familyandfriends);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == FR_HEALTH) {
                    contents = "Vos résultats:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.fr_health);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == FR_LIFE) {
                    contents = "Vos résultats:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.fr_life);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == FR_LOVERELATIONSHIP) {
                    contents = "Vos résultats:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.fr_loveandrelationships);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == FR_MONEY) {
                    contents = "Vos résultats:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.fr_money);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == ES_FAMILYANDFRIENDS) {
                    contents = "Tu resultado:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.es_familyandfriends);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == ES_HEALTH) {
                    contents = "Tu resultado:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.es_health);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == ES_LIFE) {
                    contents = "Tu resultado:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.es_life);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == ES_LOVERELATIONSHIP) {
                    contents = "Tu resultado:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.es_foveandrelationships);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == ES_MONEY) {
                    contents = "Tu resultado:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.es_money);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == RU_FAMILYANDFRIENDS) {
                    contents = "Ваши результаты:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.ru_familyabdfriends);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == RU_HEALTH) {
                    contents = "Ваши результаты:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.ru_health);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == RU_LIFE) {
                    contents = "Ваши результаты:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.ru_life);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == RU_LOVERELATIONSHIP) {
                    contents = "Ваши результаты:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.ru_loverandrelationships);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == RU_MONEY) {
                    contents = "Ваши результаты:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.ru_money);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == TL_DREAMANDAMBITIONS) {
                    contents = "Ang iyong mga resulta:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.tl_dreamsambitions);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == TL_FAMILYANDFRIENDS) {
                    contents = "Ang iyong mga resulta:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.tl_familyfriends);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == TL_HEALTH) {
                    contents = "Ang iyong mga resulta:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.tl_health);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == TL_LIFE) {
                    contents = "Ang iyong mga resulta:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.tl_life);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == TL_LOVERELATIONSHIP) {
                    contents = "Ang iyong mga resulta:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.tl_loverelationships);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == TL_MONEY) {
                    contents = "Ang iyong mga resulta:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.tl_money);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == TL_WORKCAREER) {
                    contents = "Ang iyong mga resulta:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.tl_workcareer);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == IT_DREAMANDAMBITIONS) {
                    contents = "Le tue carte:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.it_dreamsambitions);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == IT_FAMILYANDFRIENDS) {
                    contents = "Le tue carte:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.it_familyfriends);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == IT_HEALTH) {
                    contents = "Le tue carte:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.it_health);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == IT_LIFE) {
                    contents = "Le tue carte:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.it_life);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == IT_LOVERELATIONSHIP) {
                    contents = "Le tue carte:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.it_loverelationships);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == IT_MONEY) {
                    contents = "Le tue carte:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.it_money);
                    singleCard = true;
                }else if(MainActivity.Typeoftarot == IT_WORKCAREER) {
                    contents = "Le tue carte:\n" + vi_DataLoad_ONE.INS.Load_String(view.getContext(), card, R.raw.it_workcareer);
                    singleCard = true;
                }
                // These setters run directly because LoadInfo already executes on the handler's
                // thread; slot 1 fills the PAST views, 2 the PRESENT views and 3 the FUTURE views.
                if(index == 1){
                    ((TextView)view.findViewById(R.id.tvTarotCardNamePAST)).setText(card.CardNameWordwithSpace());
                    ((ImageView)view.findViewById(R.id.imageViewPAST)).setImageResource(card.ResourceId);
                    ((TextView)view.findViewById(R.id.tvContentsPAST)).setText(contents);

                }else if(index == 2){
                    ((TextView)view.findViewById(R.id.tvTarotCardNamePRESENT)).setText(card.CardNameWordwithSpace());
                    ((ImageView)view.findViewById(R.id.imageViewPRESENT)).setImageResource(card.ResourceId);
                    ((TextView)view.findViewById(R.id.tvContentsPRESENT)).setText(contents);
                }else if(index == 3){
                    ((TextView)view.findViewById(R.id.tvTarotCardNameFUTURE)).setText(card.CardNameWordwithSpace());
                    ((ImageView)view.findViewById(R.id.imageViewFUTURE)).setImageResource(card.ResourceId);
                    ((TextView)view.findViewById(R.id.tvContentsFUTURE)).setText(contents);
                }
                // The hiding happens in the first pass, right after PAST is filled, so in these
                // readings the PRESENT and FUTURE views are not filled during this run.
                if(MainActivity.Typeoftarot == FINDLOVE || MainActivity.Typeoftarot == PT_FINDLOVE || singleCard){
                    //TarotCardReading Find Love: chi doc 1 thon tim kiem tinh yeu
                    view.findViewById(R.id.tvTarotCardNamePRESENT).setVisibility(View.GONE);
                    view.findViewById(R.id.imageViewPRESENT).setVisibility(View.GONE);
                    view.findViewById(R.id.tvContentsPRESENT).setVisibility(View.GONE);

                    view.findViewById(R.id.tvTarotCardNameFUTURE).setVisibility(View.GONE);
                    view.findViewById(R.id.imageViewFUTURE).setVisibility(View.GONE);
                    view.findViewById(R.id.tvContentsFUTURE).setVisibility(View.GONE);

                    // Ends the loop after slot 1; without it the hidden slots would still draw
                    // cards and load text.
                    break;
                }
            }catch (Exception ex){
                // An exception from a loader or a missing view stops all remaining slots; for
                // example, a failure on PRESENT leaves FUTURE with whatever text it already held.
                ex.printStackTrace();
                break;
            }
        }
    }
    /**
     * Requests a banner for the adView in the layout with a default AdRequest. A layout without
     * adView skips the request, and any exception during the request is ignored so it cannot stop
     * onCreateView.
     */
    private void LoadBannerAd(){
        try{
            AdView adView = view.findViewById(R.id.adView);
            if(adView == null) return;
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }catch(Exception ex){}
    }
}
