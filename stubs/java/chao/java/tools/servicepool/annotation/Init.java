// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the @Init annotation of init services.
package chao.java.tools.servicepool.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On an IInitService. lazy=false: initialised at start-up (Spa.init) when InitServiceManagerInstance
 * lists it; lazy=true: initialised when it is first requested.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Init {
    boolean lazy() default true;
}
