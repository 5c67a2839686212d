/*
 * Renders a message object as indented text using reflection. printMessage finds field getters on
 * the message's class, decides which fields are present and hands each one to printField.
 * printField writes one line per value and recurses into nested messages and map entries two
 * spaces deeper. Lists and maps expand into repeated lines under the same name, strings and byte
 * strings print escaped and quoted, and unknown fields print under their number. Each field starts
 * with a newline, so the caller supplies any surrounding text.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * Shared run of 80 spaces that appendIndent copies from in chunks.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void appendIndent(int indent, StringBuilder sb) {
        // Appends in chunks of at most 80 characters; for example, indent 170 appends 80, 80, then
        // 10. A zero or negative indent appends nothing.
        while (indent > 0) {
            char[] spaces = SPACES;
            int min = Math.min(spaces.length, indent);
            sb.append(spaces, 0, min);
            indent -= min;
        }
    }

    public static void printField(StringBuilder sb, int indent, String name, Object value) {
        // A list prints one entry per element, all under the same name, and an empty list prints
        // nothing.
        if (value instanceof List) {
            for (Object element : (List) value) {
                printField(sb, indent, name, element);
            }
            return;
        }
        if (value instanceof Map) {
            // Each map entry becomes its own name { key ... value ... } block through the
            // Map.Entry branch below.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                printField(sb, indent, name, entry);
            }
            return;
        }
        sb.append('\n');
        appendIndent(indent, sb);
        // Converts the camel-case name to snake case, so FooBar becomes foo_bar. An empty name is
        // left as is, and the digit names of unknown fields pass through unchanged.
        if (!name.isEmpty()) {
            StringBuilder snakeName = new StringBuilder();
            snakeName.append(Character.toLowerCase(name.charAt(0)));
            for (int i = 1; i < name.length(); i++) {
                char ch = name.charAt(i);
                if (Character.isUpperCase(ch)) {
                    snakeName.append("_");
                }
                snakeName.append(Character.toLowerCase(ch));
            }
            name = snakeName.toString();
        }
        sb.append(name);
        if (value instanceof String) {
            sb.append(": \"");
            String text = (String) value;
            ByteArrayString emptyBytes = ByteArrayString.EMPTY;
            // Strings are first encoded as UTF-8 bytes so that they share the byte-string escaping
            // of the next branch.
            sb.append(TextEscaper.escapeBytes(new ByteArrayString(text.getBytes(CharsetConstants.UTF_8))));
            sb.append('\"');
        } else if (value instanceof ByteArrayString) {
            sb.append(": \"");
            sb.append(TextEscaper.escapeBytes((ByteArrayString) value));
            sb.append('\"');
        } else if (value instanceof ProtoMessage) {
            sb.append(" {");
            // A nested message prints its fields two spaces deeper, with the closing brace back at
            // this field's indent on its own line.
            printMessage((ProtoMessage) value, sb, indent + 2);
            sb.append("\n");
            appendIndent(indent, sb);
            sb.append("}");
        } else if (value instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry entry = (Map.Entry) value;
            int childIndent = indent + 2;
            printField(sb, childIndent, "key", entry.getKey());
            printField(sb, childIndent, "value", entry.getValue());
            sb.append("\n");
            appendIndent(indent, sb);
            sb.append("}");
        } else {
            // Other values, such as numbers, booleans and enums, are written through
            // StringBuilder.append(Object).
            sb.append(": ");
            sb.append(value);
        }
    }

    public static void printMessage(ProtoMessage message, StringBuilder sb, int indent) {
        // Setter names mark which getters are real fields, and has-methods, when present, decide
        // whether a field is set. The TreeMap orders the output by getter name.
        HashSet setterNames = new HashSet();
        HashMap hasMethods = new HashMap();
        TreeMap getters = new TreeMap();
        for (Method method : message.getClass().getDeclaredMethods()) {
            // Names shorter than three characters are skipped. Setters are collected at any
            // visibility and arity, while has and get methods must be public and take no
            // arguments.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setterNames.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hasMethods.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            String fieldName = ((String) entry.getKey()).substring(3);
            // A repeated field prints under its name without the List suffix; for example,
            // getTagsList returning List prints as Tags. OrBuilderList getters and a getter named
            // exactly getList fall through to the checks below.
            if (fieldName.endsWith("List") && !fieldName.endsWith("OrBuilderList") && !fieldName.equals("List")) {
                Method listGetter = (Method) entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    printField(sb, indent, fieldName.substring(0, fieldName.length() - 4), ProtoMessage.invokeGetter(listGetter, message));
                    continue;
                }
            }
            if (fieldName.endsWith("Map") && !fieldName.equals("Map")) {
                Method mapGetter = (Method) entry.getValue();
                // A map getter must also be public and not deprecated; for example, getLabelsMap
                // prints under Labels.
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    printField(sb, indent, fieldName.substring(0, fieldName.length() - 3), ProtoMessage.invokeGetter(mapGetter, message));
                    continue;
                }
            }
            // Any other getter counts only when a matching setter exists. A getXBytes getter is
            // skipped when getX also exists, so that field prints once, from getX.
            if (setterNames.contains("set".concat(fieldName))) {
                if (!fieldName.endsWith("Bytes") || !getters.containsKey("get".concat(fieldName.substring(0, fieldName.length() - 5)))) {
                    Method getter = (Method) entry.getValue();
                    Method hasMethod = (Method) hasMethods.get("has".concat(fieldName));
                    if (getter != null) {
                        Object value = ProtoMessage.invokeGetter(getter, message);
                        boolean shouldPrint;
                        if (hasMethod == null) {
                            // Without a has-method, a field is printed only when it differs from its default.
                            boolean isDefault;
                            if (value instanceof Boolean) {
                                isDefault = !((Boolean) value).booleanValue();
                            } else if (value instanceof Integer) {
                                isDefault = ((Integer) value).intValue() == 0;
                            } else if (value instanceof Long) {
                                isDefault = ((Long) value).longValue() == 0;
                            } else if (value instanceof Float) {
                                // Comparing raw bits makes -0.0 count as non-default, so it
                                // prints, while +0.0 does not; NaN always prints.
                                isDefault = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                            } else if (value instanceof Double) {
                                isDefault = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0;
                            } else if (value instanceof String) {
                                isDefault = value.equals("");
                            } else if (value instanceof ByteArrayString) {
                                isDefault = value.equals(ByteArrayString.EMPTY);
                            } else if (value instanceof AbstractProtoMessage) {
                                // A nested message counts as default only if it is the very object
                                // that dynamicMethod(6) returns, so an equal but distinct instance
                                // still prints.
                                isDefault = value == ((ProtoMessage) value).dynamicMethod(6);
                            } else if (value instanceof Enum) {
                                isDefault = ((Enum) value).ordinal() == 0;
                            } else {
                                // A value of any type not listed above always counts as set.
                                isDefault = false;
                            }
                            shouldPrint = !isDefault;
                        } else {
                            // With a has-method, its Boolean result alone decides, so a set field
                            // that holds a default value still prints.
                            shouldPrint = ((Boolean) ProtoMessage.invokeGetter(hasMethod, message)).booleanValue();
                        }
                        if (shouldPrint) {
                            printField(sb, indent, fieldName, value);
                        }
                    }
                }
            }
        }
        UnknownFieldData unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int i = 0; i < unknownFields.count; i++) {
                // Drops the low three bits of each stored tag to get the printed number, so tag 26
                // prints as 3, with objects[i] as its value.
                printField(sb, indent, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.objects[i]);
            }
        }
    }
}
