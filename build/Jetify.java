// Turns the support-library AARs that Tangram brings into AndroidX ones, as Gradle's Jetifier does.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // Built from Jetifier's bundled default config; the flags are positional, so they must
        // keep createProcessor4's parameter order.
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        Set<FileMapping> files = new LinkedHashSet<>();
        for (String name : args) {
            File file = new File(name);
            // Input and output are the same file, so each archive is rewritten in place; paths
            // that are missing or are directories are skipped without notice.
            if (file.isFile()) files.add(new FileMapping(file, file));
        }
        // One transform2 call handles every collected archive.
        processor.transform2(files, false, false);
    }
}
