package app.ui.base2;

import java.util.Arrays;
import java.util.List;

/**
 * The screens that the app opens first after launch, by class name.
 */
public final class Targets {
    private Targets() {
    }

    public static List<String> main() {
        return Arrays.asList("app.main.MainActivity", "app.sdk.prepare.ContainerActivity");
    }
}
