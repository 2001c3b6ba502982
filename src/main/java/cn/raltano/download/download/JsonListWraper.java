package cn.raltano.download.download;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type List&lt;T&gt; for Gson, built from the element class at runtime since generics are
 * erased.
 */
public class JsonListWraper<T> implements ParameterizedType {

    private Class<T> mClazz;

    public JsonListWraper(Class<T> clazz) {
        mClazz = clazz;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{mClazz};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
