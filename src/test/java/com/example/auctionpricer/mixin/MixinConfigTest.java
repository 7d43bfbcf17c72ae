/*
 * Compares the client array in auctionpricer.mixins.json with the class files in the compiled
 * mixin package.
 */
package com.example.auctionpricer.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/** The game applies only the mixins that auctionpricer.mixins.json lists. */
class MixinConfigTest {
    @Test
    void everyMixinClassIsListed() throws Exception {
        Set<String> listed = new TreeSet<>(), classes = new TreeSet<>();
        JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/auctionpricer.mixins.json")))
                .getAsJsonObject().getAsJsonArray("client").forEach(name -> listed.add(name.getAsString()));
        // The folder is found from HudMixin's code source; names holding $ are nested or anonymous
        // classes and are skipped.
        File dir = new File(new File(HudMixin.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "com/example/auctionpricer/mixin");
        for (String file : dir.list()) if (!file.contains("$")) classes.add(file.replace(".class", ""));
        // Both sets are sorted, so a failure shows missing or extra names side by side.
        assertEquals(classes, listed);
    }
}
