// Stand-in for the vendored chao ServicePool library (chao.*), whose runtime classes are missing from the tree and served by no registry:
// the @Service annotation.
package chao.java.tools.servicepool.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service class. priority: the highest wins when several classes serve one type (default
 * 3). scope: 0xf0000000 keeps one instance for the app's life, 0xf0000001 keeps it while it is
 * referenced, anything else (default 0xf0000003) builds a new one for every request. path: a route
 * key (route keys are read from PathServicesInstance). On a field it only documents that the field
 * holds a service.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface Service {
    int priority() default 3;

    int scope() default 0xf0000003;

    String path() default "";
}
