/*
 * Builds one shared OSS client on a background thread, using an STS credentials provider and fixed
 * timeout, concurrency and retry settings. init starts the work and returns at once. get hands out
 * the client and throws until the worker has assigned it.
 */
package com.aldenix.thirdparty.alioss;

import android.app.Application;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;

public class AliOssManager {
    public static final String BUCKET = "zmjx-public";
    private static final String STS_SERVER = "https://api.shop.example/item-center/sts/genToken";

    private static final String END_POINT = "https://oss-cn-hangzhou.aliyuncs.com";
    /**
     * Shared client written by the init worker thread and read by get.
     */
    private static OSSClient ossClient;
    /**
     * Set only after the client is assigned, so init returns early only once a worker has
     * finished.
     */
    private static boolean sInit;
    public static void init(Application application){
        Log.d("AliOss","init");
        if (sInit) {
            return;
        }
        // Construction runs off the caller's thread, so init returns before the client exists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(STS_SERVER);

                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                conf.setSocketTimeout(15 * 1000); // socket超时，15秒
                conf.setMaxConcurrentRequest(10); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数

                ossClient = new OSSClient(application, END_POINT, credentialProvider, conf);
                sInit = true;
            }
        }).start();
    }

    public static OSSClient get(){
        // A call to get made right after init can still throw, because the worker may not have
        // finished yet.
        if (ossClient == null) throw new RuntimeException("you should init oss client first");
        return ossClient;
    }

}
