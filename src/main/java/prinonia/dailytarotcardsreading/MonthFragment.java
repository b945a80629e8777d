/*
 * Runs the five-card monthly reading. Each tap on the start image shakes it for 0.8 s, then places
 * one random card into the next of five slots; after the fifth card the start image and tvNhacnho
 * are hidden and the reading button is shown. The button shows the loading overlay, may show a
 * full-screen ad, and fills the result screen by giving each stored card one topic (family,
 * health, love, money, work) with its text from MonthTarot. Timing runs on worker threads, which
 * post every view change they make to the main thread through handler.
 */
package prinonia.dailytarotcardsreading;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import prinonia.dailytarotcardsreading.TarotCards.MonthTarot;
import prinonia.dailytarotcardsreading.TarotCards.TarotCard_Item;
import prinonia.dailytarotcardsreading.TarotCards.TarotCards;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MonthFragment extends Fragment {
    /**
     * Passed to MonthTarot for every topic; static, so it is shared by all instances.
     */
    public static String Langcode = "";
    private View view;
    private boolean isviewfullad = false;
    /**
     * Cards drawn so far, in draw order; its size picks the next slot, and ViewResults reads
     * positions 0 to 4. It belongs to the fragment instance, not the view, so it keeps its cards
     * if onCreateView inflates a new view.
     */
    private List<TarotCard_Item> listreceive = null;
    public MonthFragment() {
        listreceive = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //tên file xml để hiển thị trong Fragment
        view = inflater.inflate(R.layout.fragment_month, container, false);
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
                HieuUngBoiBai();
            }
        });
        Button btTarotReading = (Button) view.findViewById(R.id.btTarotReading);
        btTarotReading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The overlay and the result screen appear together: the ad check runs on its
                    // own worker while ViewResults fills the results right away on the main
                    // thread.
                    CheckAndShowAdfullscreen();
                    // Throws if fewer than five cards are stored; the catch prints it, and views
                    // filled before the failing get keep their values.
                    ViewResults();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void CheckAndShowAdfullscreen() {
        // Cleared first so an ad shown on an earlier tap cannot add the extra wait to this one.
        isviewfullad = false;//reset view add
        view.findViewById(R.id.frmLoading).setVisibility(View.VISIBLE);
        // Lets the worker wait until the main thread has run the show call and written
        // isviewfullad.
        final CountDownLatch adChecked = new CountDownLatch(1);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The show call is posted so it runs on the handler's thread, where the ad and the
                // views are used.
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
                    // The overlay stays at least 1 s; await then blocks until the posted show call
                    // has finished, so the flag read below is that call's result.
                    Thread.sleep(1000);
                    adChecked.await();
                } catch (InterruptedException ex) {
                }
                // That gives about 4 s of overlay in total when an ad was shown and about 1 s
                // otherwise.
                if (isviewfullad) {//co hien thi QC thi cho them 3s
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException ex) {
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            view.findViewById(R.id.frmLoading).setVisibility(View.GONE);
                        } catch (Exception ex) {
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Current rotation in degrees. The animation worker writes it and posted runnables read it
     * when they run, so each applies whatever value is current at that moment.
     */
    private int SHAKE = 0;
    private Handler handler = new Handler();
    private String TAG = "TAG";

    private void HieuUngBoiBai() {
        view.findViewById(R.id.groupHieuung).setVisibility(View.VISIBLE);
        // Drawn on the main thread before the animation starts; which slot it lands in is decided
        // only when the final post runs.
        final TarotCard_Item item = TarotCards.INS.GetRandomCards();
        // Disabled during the shake so another tap cannot start a second worker; the final post
        // re-enables it.
        view.findViewById(R.id.imageViewStart).setEnabled(false);
        view.findViewById(R.id.imageViewStart).setRotation(0);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                long timecurent = System.currentTimeMillis();
                // About eight 100 ms ticks fit in 0.8 s, stepping the rotation through its cycle a
                // little under three times.
                while (Math.abs(System.currentTimeMillis() - timecurent) <= 800) {
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                    }
                    // shake the start card: 0 -> 10 -> 350 -> 0 degrees
                    if (SHAKE == 0) {
                        SHAKE = 10;
                    } else if (SHAKE == 10) {
                        SHAKE = 350;
                    } else
                        SHAKE = 0;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.findViewById(R.id.imageViewStart).setRotation(SHAKE);
                        }
                    });


                }
                // Posted after all shake frames, so the card ends level before the slot is filled.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.findViewById(R.id.imageViewStart).setRotation(0);
                    }
                });
                Log.d(TAG, "run: ResultView");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The size picks the slot: 0 goes to b1, 1 to b2, and so on up to 4 to
                            // b5; each filled slot adds the card, so five taps fill all five.
                            if (listreceive.size() == 0) {
                                listreceive.add(item);
                                ImageView imageView_b1 = (ImageView) view.findViewById(R.id.imageView_b1);
                                imageView_b1.setBackgroundResource(item.ResourceId);

                            } else if (listreceive.size() == 1) {
                                listreceive.add(item);
                                ImageView imageView_b2 = (ImageView) view.findViewById(R.id.imageView_b2);
                                imageView_b2.setBackgroundResource(item.ResourceId);
                            } else if (listreceive.size() == 2) {
                                listreceive.add(item);
                                ImageView imageView_b3 = (ImageView) view.findViewById(R.id.imageView_b3);
                                imageView_b3.setBackgroundResource(item.ResourceId);
                            } else if (listreceive.size() == 3) {
                                listreceive.add(item);
                                ImageView imageView_b4 = (ImageView) view.findViewById(R.id.imageView_b4);
                                imageView_b4.setBackgroundResource(item.ResourceId);
                            } else if (listreceive.size() == 4) {
                                // The fifth card completes the set, so the start image is hidden
                                // and the reading button shown.
                                listreceive.add(item);
                                ImageView imageView_b5 = (ImageView) view.findViewById(R.id.imageView_b5);
                                imageView_b5.setBackgroundResource(item.ResourceId);
                                view.findViewById(R.id.btTarotReading).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.imageViewStart).setVisibility(View.GONE);
                                view.findViewById(R.id.tvNhacnho).setVisibility(View.GONE);

                            } else {
                                // Reached only when five or more cards are already stored; the
                                // card is not added and the same screen state is set again.
                                view.findViewById(R.id.btTarotReading).setVisibility(View.VISIBLE);
                                view.findViewById(R.id.imageViewStart).setVisibility(View.GONE);
                                view.findViewById(R.id.tvNhacnho).setVisibility(View.GONE);
                            }
                            // Runs for every branch, ending the shake and allowing the next tap.
                            view.findViewById(R.id.imageViewStart).setEnabled(true);
                            view.findViewById(R.id.groupHieuung).setVisibility(View.GONE);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
        thread.start();

    }

    /**
     * Topics follow draw order: first card FAMILY, then HEALTH, LOVE, MONEY and WORK; get throws
     * if any of positions 0 to 4 is missing.
     */
    private void ViewResults() throws Exception {
        view.findViewById(R.id.groupStart).setVisibility(View.GONE);
        view.findViewById(R.id.groupHieuung).setVisibility(View.GONE);
        view.findViewById(R.id.groupResult).setVisibility(View.VISIBLE);
        TarotCard_Item item = listreceive.get(0);
        ImageView imageView_FAMILY = (ImageView) view.findViewById(R.id.imageView_FAMILY);
        imageView_FAMILY.setImageResource(item.ResourceId);
        String TextFamily = MonthTarot.INS.Load(view.getContext(), item, "FAMILY", Langcode);
        TextView tvFAMILY = (TextView) view.findViewById(R.id.tvFAMILY);
        tvFAMILY.setText(TextFamily);

        TarotCard_Item item1 = listreceive.get(1);
        ImageView imageView_HEALTH = (ImageView) view.findViewById(R.id.imageView_HEALTH);
        imageView_HEALTH.setImageResource(item1.ResourceId);
        String TextHealth = MonthTarot.INS.Load(view.getContext(), item1, "HEALTH", Langcode);
        TextView tvHEALTH = (TextView) view.findViewById(R.id.tvHEALTH);
        tvHEALTH.setText(TextHealth);
        TarotCard_Item item2 = listreceive.get(2);
        ImageView imageView_LOVE = (ImageView) view.findViewById(R.id.imageView_LOVE);
        imageView_LOVE.setImageResource(item2.ResourceId);
        String TextLove = MonthTarot.INS.Load(view.getContext(), item2, "LOVE", Langcode);
        TextView tvLOVE = (TextView) view.findViewById(R.id.tvLOVE);
        tvLOVE.setText(TextLove);
        TarotCard_Item item3 = listreceive.get(3);
        ImageView imageView_MONEY = (ImageView) view.findViewById(R.id.imageView_MONEY);
        imageView_MONEY.setImageResource(item3.ResourceId);
        String TextMoney = MonthTarot.INS.Load(view.getContext(), item3, "MONEY", Langcode);
        TextView tvMONEY = (TextView) view.findViewById(R.id.tvMONEY);
        tvMONEY.setText(TextMoney);
        TarotCard_Item item4 = listreceive.get(4);
        ImageView imageView_WORK = (ImageView) view.findViewById(R.id.imageView_WORK);
        imageView_WORK.setImageResource(item4.ResourceId);
        String TextWork = MonthTarot.INS.Load(view.getContext(), item4, "WORK", Langcode);
        TextView tvWORK = (TextView) view.findViewById(R.id.tvWORK);
        tvWORK.setText(TextWork);

    }
    /**
     * Skips loading when the layout has no adView and ignores any load error, so the banner cannot
     * stop the view from being created.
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
