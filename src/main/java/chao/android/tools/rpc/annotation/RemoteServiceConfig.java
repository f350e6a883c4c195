/*
 * Runtime-visible annotation for types, naming a remote package and component, with a timeout
 * defaulting to 3000 and main-thread forcing off by default.
 */
package chao.android.tools.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface RemoteServiceConfig {
    String remotePackageName();
    String remoteComponentName();
    int timeout() default 3000;
    boolean forceMainThread() default false;
}
