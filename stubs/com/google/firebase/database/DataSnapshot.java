// Stand-in for Firebase Realtime Database's DataSnapshot: one node of the JSON tree.
// getValue() gives String/Long/Double/Boolean/Map/List; getValue(Class) gives String or fills a
// bean (public no-arg constructor) through its setters setX(..) or else its public fields.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    // Firebase's key order: integer keys first (by value), then the others (by text).
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer x = asInt(a);
            Integer y = asInt(b);
            if (x != null && y != null) {
                return x.compareTo(y);
            }
            if (x != null || y != null) {
                return x != null ? -1 : 1;
            }
            return a.compareTo(b);
        }
    };

    private final Object node;

    DataSnapshot(Object node) {
        this.node = node == JSONObject.NULL ? null : node;
    }

    private static Integer asInt(String s) {
        // Only keys of up to nine digits count as integers here. A ten-digit key within int range,
        // such as 1000000000, sorts as text, though Firebase would place it among the integer
        // keys.
        return s.matches("-?(0|[1-9][0-9]{0,8})") ? Integer.valueOf(s) : null;
    }

    public DataSnapshot child(String path) {
        Object n = node;
        for (String segment : DatabaseReference.segments(path)) {
            n = childOf(n, segment);
        }
        return new DataSnapshot(n);
    }

    private static Object childOf(Object node, String key) {
        if (node instanceof JSONObject) {
            return ((JSONObject) node).opt(key);
        }
        if (node instanceof JSONArray && key.matches("[0-9]{1,9}")) {
            return ((JSONArray) node).opt(Integer.parseInt(key));
        }
        return null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (node instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) node).keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        } else if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                keys.add(String.valueOf(i));
            }
        }
        Collections.sort(keys, KEY_ORDER);
        List<DataSnapshot> children = new ArrayList<>();
        for (String k : keys) {
            DataSnapshot c = new DataSnapshot(childOf(node, k));
            if (c.node != null) {
                children.add(c);
            }
        }
        return children;
    }

    public Object getValue() {
        return toJava(node);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(node, valueType);
    }

    private static Object toJava(Object n) {
        if (n instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> it = ((JSONObject) n).keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, toJava(((JSONObject) n).opt(k)));
            }
            return map;
        }
        if (n instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) n).length(); i++) {
                list.add(toJava(((JSONArray) n).opt(i)));
            }
            return list;
        }
        if (n instanceof Number) {
            double d = ((Number) n).doubleValue();
            return d == Math.rint(d) ? (Object) ((Number) n).longValue() : (Object) d;
        }
        return n == JSONObject.NULL ? null : n;
    }

    private static Object convert(Object n, Class<?> type) {
        Object value = toJava(n);
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (!(n instanceof JSONObject)) {
            // Real Firebase converts numbers between types, for example a Long to Integer or
            // Double, and fails with DatabaseException. Here, any value that is not a JSON object
            // and is not already of the requested type throws IllegalStateException, so
            // getValue(Integer.class) on 5 fails.
            throw new IllegalStateException("Failed to convert value of type "
                    + value.getClass().getName() + " to " + type.getName());
        }
        try {
            Object bean = type.getConstructor().newInstance();
            JSONObject o = (JSONObject) n;
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                Method setter = findSetter(type, "set" + Character.toUpperCase(k.charAt(0)) + k.substring(1));
                if (setter != null) {
                    setter.invoke(bean, convert(o.opt(k), setter.getParameterTypes()[0]));
                } else {
                    try {
                        Field field = type.getField(k);
                        field.set(bean, convert(o.opt(k), field.getType()));
                    } catch (NoSuchFieldException ignored) {
                        // Firebase ignores properties the class does not have.
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot map a node onto " + type.getName(), e);
        }
    }

    private static Method findSetter(Class<?> type, String name) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1) {
                return m;
            }
        }
        return null;
    }
}
