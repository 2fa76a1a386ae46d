// Build tool, run by the pom before aapt: rewrites the pre-AndroidX AARs (support-library references in
// classes, resources and manifests) to AndroidX with the served jetifier-processor library, since no
// standalone jetifier is served. Usage: java -cp <jetifier-processor closure> Jetify.java IN_DIR OUT_DIR
// Each IN_DIR/<artifact>/<file>.aar becomes OUT_DIR/<artifact>-jetified/<file>.aar.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Path in = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        Set<FileMapping> mappings = new HashSet<>();
        try (Stream<Path> files = Files.walk(in)) {
            for (Path aar : files.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList())) {
                Path dir = out.resolve(aar.getParent().getFileName() + "-jetified");
                Files.createDirectories(dir);
                mappings.add(new FileMapping(aar.toFile(), new File(dir.toFile(), aar.getFileName().toString())));
            }
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        int modified = processor.transform2(mappings, true, false).getNumberOfLibsModified();
        System.out.println("jetified " + modified + " of " + mappings.size() + " libraries");
    }
}
