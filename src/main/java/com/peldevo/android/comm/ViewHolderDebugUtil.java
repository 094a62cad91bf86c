/*
 * Reads the ViewHolder state flags isBound, needsUpdate and isInvalid by calling those non-public
 * methods through reflection.
 */
package com.peldevo.android.comm;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

public class ViewHolderDebugUtil {

    public static boolean isBound(RecyclerView.ViewHolder holder) {
        return invokeEmptyBoolean(holder, "isBound");
    }

    public static boolean needsUpdate(RecyclerView.ViewHolder holder) {
        return invokeEmptyBoolean(holder, "needsUpdate");
    }

    public static boolean isInvalid(RecyclerView.ViewHolder holder) {
        return invokeEmptyBoolean(holder, "isInvalid");
    }

    // Walks the class hierarchy and invokes the first declared method with the given name.
    private static boolean invokeEmptyBoolean(RecyclerView.ViewHolder holder, final String methodName) {
        // The search starts at the concrete subclass, so a same-named method declared there wins
        // over the one in RecyclerView.ViewHolder.
        Class holderClass = holder.getClass();
        try {
            while (holderClass != null) {
                Method[] methods = holderClass.getDeclaredMethods();
                for (Method method : methods) {
                    // Only the name is matched. A match that takes arguments or does not return
                    // boolean fails in invoke or the cast, and is rethrown as a RuntimeException.
                    if (method != null && methodName.equals(method.getName())) {
                        // Lifts the access check so the non-public method can be invoked.
                        method.setAccessible(true);
                        return (boolean) method.invoke(holder);
                    }
                }
                holderClass = holderClass.getSuperclass();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // Reached only when no class up to Object declares the name.
        throw new IllegalStateException("Can't find method " + methodName);
    }

}
