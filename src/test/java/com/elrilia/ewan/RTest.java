/*
 * Compares every constant in R with the symbol list aapt writes to target/R.txt. Each field is
 * printed in R.txt's line format, and both lists are sorted so that order doesn't matter.
 */
package com.elrilia.ewan;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** R.java must be exactly the index that aapt makes from the manifest and src/main/res. */
public class RTest {

    @Test
    public void everyConstantIsTheIdThatAaptGives() throws Exception {
        List<String> fromAapt = new ArrayList<>(Files.readAllLines(Paths.get("target/R.txt")));
        fromAapt.sort(null);
        List<String> fromR = new ArrayList<>();
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // A field main in R.menu holding 0x7f0c0000 becomes "int menu main 0x7f0c0000";
                // %08x pads to eight hex digits so the text matches exactly.
                fromR.add(String.format("int %s %s 0x%08x", type.getSimpleName(), field.getName(), field.getInt(null)));
            }
        }
        fromR.sort(null);
        assertEquals(fromAapt, fromR);
    }
}
