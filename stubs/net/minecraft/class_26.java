// Stand-in for Minecraft's PersistentStateManager: one state per id, kept in the world's data folder.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> states = new HashMap<>();
    private final Path directory;

    public class_26(Path directory) { this.directory = directory; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Supplier<T> factory, String id) {
        return (T) states.computeIfAbsent(id, key -> {
            T state = factory.get();
            Path file = directory.resolve(key + ".dat");
            try {
                if (Files.exists(file)) state.method_77(class_2522.method_10718(Files.readString(file)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return state;
        });
    }

    public void method_125() throws IOException {
        Files.createDirectories(directory);
        for (Map.Entry<String, class_18> entry : states.entrySet()) {
            if (entry.getValue().dirty) {
                // Writes the compound's toString text, where Minecraft writes compressed binary
                // NBT.
                Files.writeString(directory.resolve(entry.getKey() + ".dat"), entry.getValue().method_75(new class_2487()).toString());
                entry.getValue().dirty = false;
            }
        }
    }
}
