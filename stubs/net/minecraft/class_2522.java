// Stand-in for Minecraft's StringNbtReader: reads NBT written as JSON.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

public class class_2522 {
    /**
     * Parses JSON rather than Minecraft's SNBT, so every number is read as a long.
     */
    public static class_2487 method_10718(String text) { return (class_2487) read(JsonParser.parseString(text)); }

    private static Object read(JsonElement json) {
        if (json.isJsonObject()) {
            class_2487 compound = new class_2487();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) compound.put(entry.getKey(), read(entry.getValue()));
            return compound;
        }
        if (json.isJsonArray()) {
            class_2499 list = new class_2499();
            json.getAsJsonArray().forEach(element -> list.add(read(element)));
            return list;
        }
        return json.getAsJsonPrimitive().isNumber() ? (Object) json.getAsLong() : json.getAsString();
    }
}
