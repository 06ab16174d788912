/*
 * Loads every resource named in R through the Android framework under Robolectric. It checks that
 * the layouts inflate and together hold every id, that each constant resolves to its own type and
 * name, that each kind of resource loads, and that each dimension equals the number spelled in its
 * name. Every test walks R's nested classes by reflection, so new constants are covered with no
 * edits here.
 */
package com.elrilia.ewan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyLayoutInflatesAndHoldsEveryId() throws Exception {
        Set<Integer> found = new HashSet<>();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Field layout : R.layout.class.getFields()) {
            // Ids from all layouts go into one set, so each id only needs to appear in some
            // layout.
            collectIds(inflater.inflate(layout.getInt(null), null), found);
        }
        // The field name is the failure message, naming any id that no layout holds.
        for (Field id : R.id.class.getFields()) {
            assertTrue(id.getName(), found.contains(id.getInt(null)));
        }
    }

    @Test
    public void everyConstantResolvesToItsTypeAndName() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "/" + field.getName();
                // A field foo in R.string must resolve to "string/foo", which catches a constant
                // whose value points at another resource.
                assertEquals(name, resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
                switch (type.getSimpleName()) {
                    case "string":
                        assertTrue(name, resources.getString(id).length() > 0);
                        break;
                    case "color":
                        // Only checks that the color loads; there is nothing to assert about its
                        // value.
                        resources.getColor(id, null);
                        break;
                    case "drawable":
                        assertNotNull(name, resources.getDrawable(id, null));
                        break;
                    case "anim":
                        assertNotNull(name, AnimationUtils.loadAnimation(context, id));
                        break;
                    case "style":
                        // Applying the style to a fresh theme only checks that it resolves and
                        // applies.
                        resources.newTheme().applyStyle(id, true);
                        break;
                    case "menu":
                        new MenuInflater(context).inflate(id, new RoboMenu(context));
                        break;
                    // Ids, layouts and dimens get only the name check here; the other tests load
                    // them.
                    default:
                        break;
                }
            }
        }
    }

    @Test
    public void dimensHoldTheValueTheirNameSays() throws Exception {
        // cw_dimen_12_5dp means 12.5dp; an extra underscore, as in cw_dimen__3_0dp, makes it
        // negative, here -3.0dp.
        Pattern spelled = Pattern.compile("cw_dimen_(_?)(\\d+)_(\\d+)dp");
        float density = resources.getDisplayMetrics().density;
        for (Field field : R.dimen.class.getFields()) {
            Matcher m = spelled.matcher(field.getName());
            float dp = m.matches()
                    ? Float.parseFloat((m.group(1).isEmpty() ? "" : "-") + m.group(2) + "." + m.group(3))
                    : 16f;
            // getDimension returns pixels, so the dp value is scaled by density: 12.5dp at density
            // 2 must give 25px, within 0.001.
            assertEquals(field.getName(), dp * density, resources.getDimension(field.getInt(null)), 0.001f);
        }
    }

    /**
     * Adds the id of this view and then, depth first, of every descendant; views without an id add
     * View.NO_ID as well.
     */
    private static void collectIds(View view, Set<Integer> found) {
        found.add(view.getId());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectIds(group.getChildAt(i), found);
            }
        }
    }
}
