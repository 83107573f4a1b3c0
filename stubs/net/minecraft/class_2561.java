// Stand-in for a text (class_2561): a literal or a translation key with arguments, appended
// texts and a colour. Keys resolve through the loaded language entries; one with no entry stays
// as it is.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class class_2561 {

    /** The language entries, filled from each mod's lang file. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    Integer color;

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string, null, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    public class_2561 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_2561 method_27693(String string) {
        return method_10852(method_43470(string));
    }

    public class_2561 method_54663(int rgb) {
        color = rgb;
        return this;
    }

    public String getString() {
        StringBuilder out = new StringBuilder();
        if (literal != null) {
            out.append(literal);
        } else if (LANGUAGE.containsKey(key)) {
            Object[] strings = Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray();
            out.append(String.format(Locale.ROOT, LANGUAGE.get(key), strings));
        } else {
            out.append(key);
        }
        for (class_2561 sibling : siblings)
            out.append(sibling.getString());
        return out.toString();
    }
}
