package com.aldenix.zmjx.webview.bridge.wendu.dsbridge;

/**
 * the interface is used to callback to js currently
 * {@link #complete(Object)}
 * {@link #complete()}
 * {@link #setProgressData(Object)}
 *
 * @param <T>
 */
public interface CompletionHandler<T> {
    /**
     * complete to callback to js
     *
     * @param retValue js callback value
     */
    void complete(T retValue);

    /**
     * complete to callback to js
     */
    void complete();

    /**
     * set js callback progress value
     *
     * @param progressValue progress value
     */
    void setProgressData(T progressValue);

    /**
     * Empty implementations of all three callbacks. Subclass it and override only the ones needed;
     * any callback not overridden does nothing.
     */
    abstract class HandlerAdapter<T> implements CompletionHandler<T> {
        @Override
        public void complete(T retValue) {

        }

        @Override
        public void complete() {

        }

        @Override
        public void setProgressData(T progressValue) {

        }
    }
}
