/*
 * Creates an object of the type named as a generic argument on a class's direct superclass, which
 * is how the MVP base classes build presenters from their subclasses' declarations.
 */
package com.base.tmvp.tmvp;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * PS: 获取类实例工具类
 */
public class InstanceUtil {

    /**
     * 创建对象父类第i个泛型参数类型的实例，失败时返回null
     */
    public static <T> T getInstance(Object o, int i) {
        T t = null;
        try {
            Type genericSuperclass = o.getClass().getGenericSuperclass();
            // For LoginActivity extends BaseTActivity<LoginPresenter>, index 0 gives
            // LoginPresenter; a direct superclass without type arguments fails this cast and the
            // method returns null.
            Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[i];
            Class<T> type1 = (Class<T>) type;
            // Needs an accessible no-argument constructor; otherwise one of the caught exceptions
            // leaves t null.
            t = type1.newInstance();
            Log.d("InstanceUtil", "genericSuperclass--->" + genericSuperclass);
            Log.d("InstanceUtil", "type--->" + type);
            Log.d("InstanceUtil", "type1--->" + type1);
            Log.d("InstanceUtil", "t--->" + t);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return t;
    }
}
