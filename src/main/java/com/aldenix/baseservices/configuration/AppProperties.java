/*
 * Turns an interface into a property source: each call on a generated proxy returns a string
 * chosen from the method's annotations for a given key, optionally formatted with the call's
 * arguments. Proxies are built through Interceptor and cached per class and key.
 */
package com.aldenix.baseservices.configuration;

import android.text.TextUtils;

import chao.android.tools.interceptor.Interceptor;
import chao.android.tools.interceptor.OnInvoke;
import chao.java.tools.servicepool.NoOpInstance;

import com.aldenix.baseservices.ENV;
import com.aldenix.baseservices.configuration.annotation.DefaultProperty;
import com.aldenix.baseservices.configuration.annotation.Properties;
import com.aldenix.baseservices.configuration.annotation.Property;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class AppProperties{
    private final static String TAG="AppProperties";
    /**
     * Two levels: the interface class, then the key (which may be null) mapped to its proxy.
     */
    private static final Map<Class<?>,Object> cache=new HashMap<>();

    public static<T> T of(Class<T> clazz){
        return of(clazz,null);
    }
    /**
     * The key selects which Property entry answers; a null key matches no Property, so only
     * DefaultProperty values apply.
     */
    public static<T> T of(Class<T> clazz,String key){
        if(clazz == null){
            throw new IllegalArgumentException("class should not be null");
        }
        Map<String,Object> instances=(Map<String,Object>) cache.get(clazz);
        if(instances!=null&&instances.get(key)!=null){
            return (T) instances.get(key);
        }
        // Each method call resolves in order: a matching key inside Properties, then a single
        // Property, then DefaultProperty; if none applies it logs and returns null.
        T instance=Interceptor.of(null,clazz).invoke(new OnInvoke<T>() {
            @Override
            public Object onInvoke(T proxy, Method method, Object[] args) {
                String result=null;
                Properties annotation=method.getAnnotation(Properties.class);
                boolean invoked=false;
                if(annotation!=null){
                    // Empty keys are skipped; if several entries share the key, the last one wins
                    // because the loop does not stop at a match.
                    for(Property property:annotation.value()){
                        if(!TextUtils.isEmpty(property.key())){
                            if(property.key().equals(key)){
                                result=property.value();
                                invoked=true;
                            }
                        }
                    }
                }
                if(!invoked){
                    // Only found when the method has exactly one Property, since repeated Property
                    // annotations are stored inside Properties.
                    Property property=method.getAnnotation(Property.class);
                    if(property!=null){
                        if(property.key().equals(key)){
                            result=property.value();
                            invoked=true;
                        }
                    }
                }
                if(!invoked){
                    DefaultProperty property=method.getAnnotation(DefaultProperty.class);
                    if(property!=null){
                        result=property.value();
                        invoked=true;
                    }
                }
                if(!invoked){
                    ENV.logger.e(TAG,new StringBuilder().append("Cannot find any properties by key=").append(key).append(" of class:").append(clazz.getName()).toString());
                }
                // With value "Hi %s" and one argument "there", the call returns "Hi there"; with
                // no arguments the text is returned unformatted.
                if(result!=null&&args!=null&&args.length>0){
                    result=String.format(result,args);
                }
                return result;
            }
        }).newInstance();
        // A NoOpInstance is returned but not cached, so the next call builds a proxy again.
        if(!(instance instanceof NoOpInstance)){
            if(instances==null){
                instances=new HashMap<>();
                cache.put(clazz,instances);
            }
            instances.put(key,instance);
        }
        return instance;
    }

}
