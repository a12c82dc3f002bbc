/*
 * Inflates the uikit view bindings under Robolectric with a theme-wrapped inflater and checks that
 * each one finds its root and every public view field. A second test covers the data-binding chat
 * screen, and a third checks that bind reports a view missing from the tree.
 */
package com.chat.uikit.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import com.chat.uikit.R;
import com.lorvevan.tsdd.demo.databinding.PrivacyAgreementDialogViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * Wrapping the application in AppTheme lets layout attributes that refer to the theme resolve
     * during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private static void assertEveryFieldSet(Object binding) throws Exception {
        // getFields returns public fields only, inherited ones included; static ones are skipped
        // since they belong to no instance.
        for (Field field : binding.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) assertNotNull(field.getName(), field.get(binding));
        }
    }

    @Test
    public void everyViewBindingInflatesItsLayoutWithEveryField() throws Exception {
        Class<?>[] bindings = {ActCallLayoutBinding.class, ActFavoriteLayoutBinding.class, ActGroupManagerLayoutBinding.class,
                ActLabelLayoutBinding.class, ActMomentLayoutBinding.class, ActMomentPublishLayoutBinding.class,
                ChatItemFileBinding.class, ItemFavoriteLayoutBinding.class, ItemLabelLayoutBinding.class,
                ItemMomentLayoutBinding.class, PrivacyAgreementDialogViewBinding.class};
        for (Class<?> type : bindings) {
            // Every listed binding class has a static inflate(LayoutInflater), so it is invoked
            // reflectively with a null receiver.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getSimpleName(), binding.getRoot());
            assertEveryFieldSet(binding);
        }
    }

    @Test
    public void chatScreenInflatesThroughTheDataBindingMapper() throws Exception {
        ActChatLayoutBinding binding = ActChatLayoutBinding.inflate(inflater);
        // The chat screen's inflate returns the generated Impl subclass; its included layouts are
        // checked to be the very views found by id in the tree.
        assertTrue(binding instanceof ActChatLayoutBindingImpl);
        assertEveryFieldSet(binding);
        assertSame(binding.rootView, binding.getRoot());
        assertSame(binding.topLayout.getRoot(), binding.getRoot().findViewById(R.id.topLayout));
        assertSame(binding.chatUnreadLayout.getRoot(), binding.getRoot().findViewById(R.id.chatUnreadLayout));
        assertEquals(R.id.panel_switch_layout, binding.panelSwitchLayout.getId());
    }

    @Test
    public void bindNamesTheViewATreeLacks() {
        ActMomentLayoutBinding binding = ActMomentLayoutBinding.inflate(inflater);
        ((ViewGroup) binding.coverIv.getParent()).removeView(binding.coverIv);
        try {
            ActMomentLayoutBinding.bind(binding.getRoot());
            fail("bind should fail without coverIv");
        } catch (NullPointerException e) {
            // bind throws a NullPointerException whose message ends with the missing view's id
            // name, here id/coverIv.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/coverIv"));
        }
    }
}
