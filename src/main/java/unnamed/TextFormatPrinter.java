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
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void appendIndent(int i, StringBuilder sb) {
        while (i > 0) {
            char[] cArr = SPACES;
            int min = Math.min(cArr.length, i);
            sb.append(cArr, 0, min);
            i -= min;
        }
    }

    public static void printField(StringBuilder sb, int i, String str, Object obj) {
        if (obj instanceof List) {
            for (Object obj2 : (List) obj) {
                printField(sb, i, str, obj2);
            }
            return;
        }
        if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                printField(sb, i, str, entry);
            }
            return;
        }
        sb.append('\n');
        appendIndent(i, sb);
        if (!str.isEmpty()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Character.toLowerCase(str.charAt(0)));
            for (int i2 = 1; i2 < str.length(); i2++) {
                char charAt = str.charAt(i2);
                if (Character.isUpperCase(charAt)) {
                    sb2.append("_");
                }
                sb2.append(Character.toLowerCase(charAt));
            }
            str = sb2.toString();
        }
        sb.append(str);
        if (obj instanceof String) {
            sb.append(": \"");
            String str2 = (String) obj;
            ByteArrayString emptyBytes = ByteArrayString.EMPTY;
            sb.append(TextEscaper.escapeBytes(new ByteArrayString(str2.getBytes(CharsetConstants.UTF_8))));
            sb.append('\"');
        } else if (obj instanceof ByteArrayString) {
            sb.append(": \"");
            sb.append(TextEscaper.escapeBytes((ByteArrayString) obj));
            sb.append('\"');
        } else if (obj instanceof ProtoMessage) {
            sb.append(" {");
            printMessage((ProtoMessage) obj, sb, i + 2);
            sb.append("\n");
            appendIndent(i, sb);
            sb.append("}");
        } else if (obj instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry entry2 = (Map.Entry) obj;
            int i3 = i + 2;
            printField(sb, i3, "key", entry2.getKey());
            printField(sb, i3, "value", entry2.getValue());
            sb.append("\n");
            appendIndent(i, sb);
            sb.append("}");
        } else {
            sb.append(": ");
            sb.append(obj);
        }
    }

    public static void printMessage(ProtoMessage message, StringBuilder sb, int i) {
        HashSet hashSet = new HashSet();
        HashMap hashMap = new HashMap();
        TreeMap treeMap = new TreeMap();
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    hashSet.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hashMap.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            String substring = ((String) entry.getKey()).substring(3);
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")) {
                Method method2 = (Method) entry.getValue();
                if (method2 != null && method2.getReturnType().equals(List.class)) {
                    printField(sb, i, substring.substring(0, substring.length() - 4), ProtoMessage.invokeGetter(method2, message));
                    continue;
                }
            }
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                Method method3 = (Method) entry.getValue();
                if (method3 != null && method3.getReturnType().equals(Map.class) && !method3.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method3.getModifiers())) {
                    printField(sb, i, substring.substring(0, substring.length() - 3), ProtoMessage.invokeGetter(method3, message));
                    continue;
                }
            }
            if (hashSet.contains("set".concat(substring))) {
                if (!substring.endsWith("Bytes") || !treeMap.containsKey("get".concat(substring.substring(0, substring.length() - 5)))) {
                    Method method4 = (Method) entry.getValue();
                    Method method5 = (Method) hashMap.get("has".concat(substring));
                    if (method4 != null) {
                        Object value = ProtoMessage.invokeGetter(method4, message);
                        boolean shouldPrint;
                        if (method5 == null) {
                            // Without a has-method, a field is printed only when it differs from its default.
                            boolean isDefault;
                            if (value instanceof Boolean) {
                                isDefault = !((Boolean) value).booleanValue();
                            } else if (value instanceof Integer) {
                                isDefault = ((Integer) value).intValue() == 0;
                            } else if (value instanceof Long) {
                                isDefault = ((Long) value).longValue() == 0;
                            } else if (value instanceof Float) {
                                isDefault = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                            } else if (value instanceof Double) {
                                isDefault = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0;
                            } else if (value instanceof String) {
                                isDefault = value.equals("");
                            } else if (value instanceof ByteArrayString) {
                                isDefault = value.equals(ByteArrayString.EMPTY);
                            } else if (value instanceof AbstractProtoMessage) {
                                isDefault = value == ((ProtoMessage) value).dynamicMethod(6);
                            } else if (value instanceof Enum) {
                                isDefault = ((Enum) value).ordinal() == 0;
                            } else {
                                isDefault = false;
                            }
                            shouldPrint = !isDefault;
                        } else {
                            shouldPrint = ((Boolean) ProtoMessage.invokeGetter(method5, message)).booleanValue();
                        }
                        if (shouldPrint) {
                            printField(sb, i, substring, value);
                        }
                    }
                }
            }
        }
        UnknownFieldData unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int i2 = 0; i2 < unknownFields.count; i2++) {
                printField(sb, i, String.valueOf(unknownFields.tags[i2] >>> 3), unknownFields.objects[i2]);
            }
        }
    }
}
