/*
 * Fetches ad metadata for each ad-break instance through getAdMetaData and caches each result by
 * id so getMetaDataforAdId can look it up later. Three entry points feed separate queues. First
 * ads and later instances in a pod run on a shared pool of ten threads, while the preroll first ad
 * runs on its own thread that the caller waits for. All results go into one map, and both the
 * listener callbacks and the lookup synchronize on that map.
 */
package com.cylara.cpc.metadata;

import android.content.Context;
import android.util.Log;

import com.cylara.cpc.core.network.getAdMetaData;
import com.cylara.cpc.player.adsModel.AdBreak;
import com.cylara.cpc.player.adsModel.AdBreakInstance;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdMetaData {
    private Context context;
    /**
     * Maps ad id to metadata; it is read and written only inside synchronized (metadataFromQueue)
     * blocks, because the listeners are set up on worker threads.
     */
    private HashMap<String, Map<String, String>> metadataFromQueue = new HashMap<>();
    private String url;
    private Queue<AdBreakInstance> prerolladqueue = new LinkedList<>();
    private Queue<AdBreakInstance> firstAdsadqueue = new ConcurrentLinkedQueue<>();
    private Queue<AdBreakInstance> instancesInPodadqueue = new ConcurrentLinkedQueue<>();

    /**
     * At most ten tasks run at once; any further tasks wait in the pool's queue.
     */
    ExecutorService executorService = Executors.newFixedThreadPool(10);

    public AdMetaData(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * Submits the request to the pool and skips it if the given queue is empty when the task
     * starts. Any exception thrown during the request is caught and logged under the CPC tag, so
     * callers are not told of failures.
     */
    private void startCallForQueue(AdBreakInstance adBreakInstance, String siteSection, Queue<AdBreakInstance> adqueue) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!adqueue.isEmpty()) {
                        new getAdMetaData(context, url, adBreakInstance, siteSection, adqueue, new getAdMetaData.MetadataUpdateListener() {
                            @Override
                            public void onFinished(String id, Map<String, String> metadata) throws Exception {
                                synchronized (metadataFromQueue) {
                                    metadataFromQueue.put(id, metadata);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e("CPC",String.valueOf(e));
                }
            }
        });
    }

    /**
     * Returns null until a request for that id has reported back, so a caller that asks too early
     * gets nothing rather than waiting.
     */
    public Map<String, String> getMetaDataforAdId(String id) {
        Map<String, String> result;
        synchronized (metadataFromQueue) {
            result = metadataFromQueue.get(id);
        }
        return result;
    }

    public void startCallForFirstAds(AdBreakInstance adBreakInstance, String siteSection) {
        // The instance is queued before the task is submitted, so the emptiness check in
        // startCallForQueue finds it unless it has been removed in the meantime.
        firstAdsadqueue.add(adBreakInstance);
        startCallForQueue(adBreakInstance, siteSection, firstAdsadqueue);
    }

    /**
     * Skips the instance at index 0 and starts a request for every later one, so a break with
     * three ads starts two requests; a break whose ad list is null throws here.
     */
    public void startCallForInstancesInPod(AdBreak adBreak, String siteSection) {
        int i = 0;
        for (AdBreakInstance abInstance : adBreak.getAds()) {
            if (i > 0) {
                instancesInPodadqueue.add(abInstance);
                startCallForQueue(abInstance, siteSection, instancesInPodadqueue);

            }
            i++;
        }
    }

    /**
     * Blocks the calling thread until the worker's getAdMetaData construction returns. If the wait
     * is interrupted, it logs, interrupts the worker and returns without waiting further.
     */
    public void startCallForPrerollFirstAd(AdBreakInstance adBreakInstance, String siteSection) {
        prerolladqueue.add(adBreakInstance);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                new getAdMetaData(context, url, adBreakInstance, siteSection, prerolladqueue, new getAdMetaData.MetadataUpdateListener() {
                    @Override
                    public void onFinished(String id, Map<String, String> metadata) throws Exception {
                        synchronized (metadataFromQueue) {
                            metadataFromQueue.put(id, metadata);
                        }
                    }
                });
            }
        });
        thread.start();

        try {
            thread.join();
        } catch (InterruptedException e) {
            Log.e("CPC", String.valueOf(e));
            thread.interrupt();
        }
    }


}
