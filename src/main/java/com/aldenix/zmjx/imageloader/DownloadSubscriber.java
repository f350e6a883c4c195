/*
 * Saves a downloaded encoded image to a file path. When the pipeline data source finishes, the
 * pooled bytes are copied into an array and written to savePath. The listener then gets onSuccess
 * with that path, or onFail if anything throws. The pooled reference is closed after each attempt.
 */
package com.aldenix.zmjx.imageloader;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

public class DownloadSubscriber extends BaseDataSubscriber<CloseableReference<PooledByteBuffer>> {

    private String savePath;
    private IResult<String> listener;

    public DownloadSubscriber(String savePath, IResult<String> listener) {
        this.savePath = savePath;
        this.listener = listener;

    }

    @Override
    protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        // Intermediate results and an empty savePath are ignored, so no callback fires in those
        // cases.
        if (!dataSource.isFinished() || TextUtils.isEmpty(savePath)) {
            return;
        }
        CloseableReference<PooledByteBuffer> imageReference = dataSource.getResult();
        if (imageReference != null) {
            try {
                PooledByteBuffer result = imageReference.get();
                byte[] buffer = StreamTool.read(new PooledByteBufferInputStream(result));
                StreamTool.write(savePath, buffer);
                if (listener != null) {
                    listener.onSuccess(savePath);
                }

            } catch (Exception e) {
                if (listener != null) {
                    listener.onFail();
                }
                e.printStackTrace();
            } finally {
                // Closes the pooled buffer reference on both success and failure, so the pool gets
                // its memory back.
                CloseableReference.closeSafely(imageReference);
            }
        }
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        // The listener is told first; the cause is only logged, not passed on.
        if (listener != null) {
            listener.onFail();
        }
        Throwable throwable = dataSource.getFailureCause();
        if (throwable != null) {
            Log.e("ImageLoader", "onFailureImpl = " + throwable.toString());
        }
    }
}
