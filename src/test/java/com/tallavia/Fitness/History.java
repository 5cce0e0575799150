/*
 * Supplies history data to the app by writing CSV lines to a temporary file and naming it in the
 * fitness.history system property. Each record call uses a new file, so it replaces all earlier
 * data.
 */
package com.tallavia.Fitness;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;

/**
 * Records data points for the fitness stand-in: writes them to a CSV file and names it in the fitness.history
 * property, which every history read reads anew.
 */
public final class History {

    public static void record(String... lines) throws IOException {
        final File file = File.createTempFile("history", ".csv");
        file.deleteOnExit();
        Files.write(file.toPath(), Arrays.asList(lines));
        // Reads made after this see only the newest file. clear removes the property so no file is
        // read.
        System.setProperty("fitness.history", file.getPath());
    }

    public static void clear() {
        System.clearProperty("fitness.history");
    }

    /**
     * Today plus the given days, at the given hour, as the CSV file writes it (e.g. 2026-12-16T08:00).
     */
    public static String at(int days, int hour) {
        // Uses the default time zone, so a test that shifts that zone also shifts these times.
        return LocalDate.now().plusDays(days).atTime(hour, 0).toString();
    }
}
