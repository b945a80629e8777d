/*
 * Runs the daily one-card reading: tapping the start image shows a loading overlay while a
 * full-screen ad may be shown, and at the same time plays a 6 s flicker of card faces, then shows
 * a random card with its text in five categories. Three layout groups act as screens (start,
 * animation and result), and each step makes exactly one of them visible. Background threads do
 * the timing and send every view change they make to the main thread through handler. Langcode is
 * a static field shared by all instances and passed to the text loader.
 */
package prinonia.dailytarotcardsreading;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import prinonia.dailytarotcardsreading.TarotCards.DailyTarots;
import prinonia.dailytarotcardsreading.TarotCards.TarotCard_Item;
import prinonia.dailytarotcardsreading.TarotCards.TarotCards;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class DailytatotFragment extends Fragment {
    /**
     * Starts empty; being public and static, it can be set before a reading and applies to every
     * instance.
     */
    public static String Langcode="";
    private View view;
    private boolean isviewfullad = false;
    private Random random = new Random();
    /**
     * Bound to the looper of the thread that constructs the fragment; every worker below posts its
     * view updates through it.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //tên file xml để hiển thị trong Fragment
        view = inflater.inflate(R.layout.fragment_dailytatot, container, false);
        LoadBannerAd();
        Init();
        return view;
    }

    private void Init() {
        view.findViewById(R.id.groupStart).setVisibility(View.VISIBLE);
        view.findViewById(R.id.groupHieuung).setVisibility(View.GONE);
        view.findViewById(R.id.groupResult).setVisibility(View.GONE);
        ImageButton imageViewStart = (ImageButton) view.findViewById(R.id.imageViewStart);
        imageViewStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both run at once: the ad check and its overlay use one worker while the
                // animation uses another, so the overlay and the flicker overlap.
                CheckAndShowAdfullscreen();
                HieuUngBoiBai();
            }
        });
    }
    private void CheckAndShowAdfullscreen() {
        // Cleared so an ad shown on an earlier tap cannot lengthen this overlay.
        isviewfullad = false;//reset view add
        view.findViewById(R.id.frmLoading).setVisibility(View.VISIBLE);
        final CountDownLatch adChecked = new CountDownLatch(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The ad has to be shown on the main thread. The result comes back through the
                // field, which the worker reads once the posted call has run.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            isviewfullad = MainActivity.mainActivity.AdFullscreen.ShowAd_Chung();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        adChecked.countDown();
                    }
                });
                //cho1s
                try {
                    // The overlay stays at least 1 s, and isviewfullad is read below only after
                    // the posted show call has run, however long the main thread takes to run it.
                    Thread.sleep(1000);
                    adChecked.await();
                } catch (InterruptedException ex) {
                }
                // The overlay lasts about 1 s without an ad and about 4 s with one.
                if (isviewfullad) {//co hien thi QC thi cho them 3s
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException ex) {
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception here is swallowed, so hiding the overlay cannot crash the
                        // main thread.
                        try {
                            view.findViewById(R.id.frmLoading).setVisibility(View.GONE);
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }).start();
    }

    private void HieuUngBoiBai() {
        view.findViewById(R.id.groupStart).setVisibility(View.GONE);
        view.findViewById(R.id.groupHieuung).setVisibility(View.VISIBLE);
        view.findViewById(R.id.groupResult).setVisibility(View.GONE);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop runs for 6 s; each 200 ms tick flips backShown, so frames alternate
                // back, face, back, face, about 30 frames in all, half of them card backs.
                long timecurent = System.currentTimeMillis();
                int backShown = 0;
                final List<TarotCard_Item> tatcalabai = TarotCards.INS.AllCards();
                while (System.currentTimeMillis() - timecurent <= 6000) {
                    try {
                        Thread.sleep(200);
                    } catch (Exception e) {
                    }
                    // The first tick turns 0 into 1, so the animation starts on the card back.
                    backShown = backShown == 1 ? 0 : 1;
                    if (backShown == 1) {
                        ////Hieu ung mat sau la bai
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ImageButton imageViewHieuUng = (ImageButton) view.findViewById(R.id.imageViewHieuUng);
                                imageViewHieuUng.setBackgroundResource(R.drawable.matsaulabai2);
                            }
                        });

                    } else {
                        ////Hieu ung xuat hien nhung la bai
                        final int ran = random.nextInt(tatcalabai.size());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ImageButton imageViewHieuUng = (ImageButton) view.findViewById(R.id.imageViewHieuUng);
                                imageViewHieuUng.setBackgroundResource(tatcalabai.get(ran).ResourceId);
                            }
                        });

                    }

                }
                // Posts run in order on the main thread, so the back image is set before LoadInfo
                // switches to the result screen.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ImageButton imageViewHieuUng = (ImageButton) view.findViewById(R.id.imageViewHieuUng);
                            imageViewHieuUng.setBackgroundResource(R.drawable.matsaulabai2);
                        } catch (Exception e) {
                        }
                    }
                });

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LoadInfo();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
        thread.start();

    }

    /**
     * Shows the result screen with a fresh random card, not one of the animation frames, and fills
     * five text views from DailyTarots.
     */
    private void LoadInfo() {
        view.findViewById(R.id.groupStart).setVisibility(View.GONE);
        view.findViewById(R.id.groupHieuung).setVisibility(View.GONE);
        view.findViewById(R.id.groupResult).setVisibility(View.VISIBLE);
        try {
            TarotCard_Item tarotCard_item = TarotCards.INS.GetRandomCards();
            TextView tvTarotCardName = (TextView) view.findViewById(R.id.tvTarotCardName);
            tvTarotCardName.setText(tarotCard_item.CardNameWordwithSpace());
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            imageView.setImageResource(tarotCard_item.ResourceId);

            // Order matters because Load's result is read by index: position 0 fills General, 1
            // Love and Dating, 2 Money, 3 Work and Career, 4 Family and Friends.
            List<String> categories = new ArrayList<>();
            categories.add("GENERAL");//0
            categories.add("LOVE-AND-DATING");//1
            categories.add("MONEY");//2
            categories.add("WORK-AND-CAREER");//3
            categories.add("FAMILY-AND-FRIENDS");//4
            // If fewer than five texts come back, get throws and the catch below prints it,
            // leaving the texts already set in place.
            List<String> noidungcards=DailyTarots.INS.Load(view.getContext(),tarotCard_item,categories,Langcode);
            TextView tvGeneral = (TextView) view.findViewById(R.id.tvGeneral);
            tvGeneral.setText(noidungcards.get(0));
            TextView tvLoveandDating = (TextView) view.findViewById(R.id.tvLoveandDating);
            tvLoveandDating.setText(noidungcards.get(1));
            TextView tvMoney = (TextView) view.findViewById(R.id.tvMoney);
            tvMoney.setText(noidungcards.get(2));
            TextView tvWorkandCareer = (TextView) view.findViewById(R.id.tvWorkandCareer);
            tvWorkandCareer.setText(noidungcards.get(3));
            TextView tvFamilyandfriends = (TextView) view.findViewById(R.id.tvFamilyandfriends);
            tvFamilyandfriends.setText(noidungcards.get(4));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Returns quietly when the layout has no adView and swallows any load error, so a banner
     * problem never stops onCreateView.
     */
    private void LoadBannerAd(){
        try {
            AdView adView = view.findViewById(R.id.adView);
            if(adView==null)return;
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }
        catch (Exception ex){

        }
    }
}
