/*
 * Converts any Throwable raised during a network call into a ResponeThrowable that carries a
 * numeric code and a Chinese message for the user. handleException tests the throwable against a
 * chain of instanceof checks in a fixed order, so the first matching branch wins. A
 * CompositeException is unwrapped by recursing into its first inner exception. A ServerException
 * passes its own code and text through, recognised client-side failures get one of the ERROR
 * codes, and anything unmatched ends as UNKNOWN.
 */
package com.aldenix.zmjx.business.http.error;

import com.google.gson.JsonParseException;
import com.aldenix.baseservices.ENV;
import com.aldenix.zmjx.business.util.Network;

import io.reactivex.exceptions.CompositeException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {
    /**
     * HTTP status values named for the switch below; every one of them falls through to the same
     * default branch.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * Codes 1000–1003 and 1005 for failures detected on the client side, as opposed to the
     * server-provided code that a ServerException carries.
     */
    public class ERROR {
        /** * 未知错误 **/
        public static final int UNKNOWN = 1000;
        /** * 解析错误 **/
        public static final int PARSE_ERROR = 1001;
        /** * 网络错误 **/
        public static final int NETWORD_ERROR = 1002;
        /** * 协议出错 **/
        public static final int HTTP_ERROR = 1003;
        /** * 证书出错 **/
        public static final int SSL_ERROR = 1005;
    }

    /**
     * Fixed server codes in a ten-digit range, well apart from ERROR's 1000–1005 values.
     */
    public static final int LOGIN_MOVE  = 1000010001;
    public static final int TAO_BAO_AUTH = 1000010005;
    public static final int GOODS_DOWN = 1000020001;

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            // Every status, listed or not, falls through to default, so any HttpException yields
            // HTTP_ERROR with the same generic network message; the actual status survives only in
            // the wrapped cause.
            switch (httpException.code()) {
                case UNAUTHORIZED:

                case FORBIDDEN:

                case NOT_FOUND:

                case REQUEST_TIMEOUT:

                case GATEWAY_TIMEOUT:

                case INTERNAL_SERVER_ERROR:

                case BAD_GATEWAY:

                case SERVICE_UNAVAILABLE:

                default:
                    ex.message = "网络错误";  //均视为网络错误
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Keeps the server's own code and message rather than mapping to an ERROR code, so
            // callers can branch on server-defined values.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof CompositeException) {
            List<Throwable> throwables = ((CompositeException) e).getExceptions();
            Iterator<Throwable> it = throwables.iterator();
            // The loop body returns on the first element, so only the first inner exception is
            // classified, by recursion; an empty list skips the loop and falls through to UNKNOWN
            // below.
            while (it.hasNext()) {
                return handleException(it.next());
            }
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else if (e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            // Separates a device with no connection (a "no network, it seems" message) from a host
            // that could not be resolved while online (a "server is slacking off, retry later"
            // message).
            if (!Network.isNetWorkAvailable(ENV.application)) {
                ex.message = "好像没网络啊！";
            }else {
                ex.message = "服务器开小差,请稍后重试!";
            }
            return ex;
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof SocketException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "网络连接超时，请检查您的网络状态！";
            return ex;
        } else if (e instanceof NumberFormatException
                || e instanceof IllegalArgumentException
                || e instanceof JsonParseException
                || e instanceof JSONException) {
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "未能请求到数据，攻城狮正在修复!";
            return ex;
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }
    }


    /**
     * Result handed to callers. The public message field is independent of getMessage(), which
     * Exception(Throwable) sets to the cause's toString(); every branch of handleException assigns
     * the field.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * Unchecked exception carrying a server-defined code and text; its package-private fields are
     * read directly by handleException.
     */
    public static class ServerException extends RuntimeException {
        int code;
        String message;

        public ServerException(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }
}
