/*
 * Builds generic types such as List<Foo> at run time from a raw class and its type arguments.
 * Equality and hashing are based only on the raw type, the owner and the arguments, so an instance
 * can serve as a key next to types obtained from reflection.
 */
package com.aldenix.zmjx.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/**
 * A ParameterizedType built at run time, e.g. Observable&lt;Foo&gt; from Foo.
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Type[] actualTypeArguments;
    private final Type ownerType;
    private final Class<?> rawType;

    public ParameterizedTypeImpl(Type[] actualTypeArguments, Type ownerType, Class<?> rawType) {
        // The argument array is cloned on the way in and on the way out, so later edits to the
        // caller's array cannot change this type. A null array throws here.
        this.actualTypeArguments = actualTypeArguments.clone();
        this.ownerType = ownerType;
        this.rawType = rawType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return actualTypeArguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public boolean equals(Object o) {
        // Accepts any ParameterizedType, not just this class, so an instance from another
        // implementation with the same raw type, owner and arguments compares equal.
        if (!(o instanceof ParameterizedType)) return false;
        ParameterizedType other = (ParameterizedType) o;
        return rawType.equals(other.getRawType())
                && Objects.equals(ownerType, other.getOwnerType())
                && Arrays.equals(actualTypeArguments, other.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        // XOR of the three parts' hashes. The null owner of a top-level type adds 0.
        return Arrays.hashCode(actualTypeArguments) ^ rawType.hashCode() ^ Objects.hashCode(ownerType);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(rawType.getName()).append('<');
        for (int i = 0; i < actualTypeArguments.length; i++) {
            if (i > 0) sb.append(", ");
            Type t = actualTypeArguments[i];
            // Classes print by getName, so List<String> appears as
            // java.util.List<java.lang.String>. Other types use their own toString, and the owner
            // type is never printed.
            sb.append(t instanceof Class ? ((Class<?>) t).getName() : t.toString());
        }
        return sb.append('>').toString();
    }
}
