/*
 * Robolectric tests of the update component's wiring and options. The holder must give one
 * component for any context, and the component must give the same service each time. The builder
 * must refuse a missing module, and a flow must return false for an update type the store's info
 * does not allow. The options builder must name each missing property and produce options that
 * compare by value.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;

import com.android.vending.PlayStore;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateComponentTest {

    @Test
    public void oneComponentPerProcessWithOneService() {
        // The application and an activity are different contexts, so getting the same component
        // from both shows it does not depend on which context is passed.
        Context app = RuntimeEnvironment.getApplication();
        AppUpdateComponent component = AppUpdateComponentHolder.getComponent(app);
        assertSame(component, AppUpdateComponentHolder.getComponent(Robolectric.setupActivity(Activity.class)));
        // The same instance twice means the service is cached by the component rather than built
        // on each call.
        assertSame(component.getService(), component.getService());
    }

    @Test
    public void buildRefusesAMissingModule() {
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new ComponentBuilder().build());
        // The message names the module class by its full name.
        assertEquals("app.update.AppUpdateModule must be set", e.getMessage());
    }

    @Test
    public void flowStartsNothingWhenTheInfoDoesNotAllowIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppUpdateManagerImpl service = AppUpdateComponentHolder.getComponent(app).getService();
        // The info comes straight from PlayStore for this package. A false result means the type
        // check or the download failed, and in both cases no status is posted. The request code
        // 201 is not used by the flow.
        assertFalse(service.startUpdateFlowForResult(PlayStore.updateInfo(app.getPackageName()),
                AppUpdateType.FLEXIBLE, Robolectric.setupActivity(Activity.class), 201));
    }

    @Test
    public void optionsBuilderNamesEachMissingPropertyAndOptionsEqualByValue() {
        // With nothing set, both names appear, appUpdateType first, separated by a single space.
        assertEquals("Missing required properties: appUpdateType allowAssetPackDeletion",
                assertThrows(IllegalStateException.class, () -> new AppUpdateOptionsBuilder().build()).getMessage());
        assertEquals("Missing required properties: allowAssetPackDeletion",
                assertThrows(IllegalStateException.class, () -> new AppUpdateOptionsBuilder().setAppUpdateType(0).build()).getMessage());
        assertEquals("Missing required properties: appUpdateType",
                assertThrows(IllegalStateException.class, () -> new AppUpdateOptionsBuilder().setAllowAssetPackDeletion(true).build()).getMessage());

        // Equality and hash code cover both fields, so changing either the type or the deletion
        // flag makes the options unequal.
        AppUpdateOptions options = new AppUpdateOptionsBuilder().setAppUpdateType(1).setAllowAssetPackDeletion(false).build();
        assertEquals(new AppUpdateOptionsImpl(1, false), options);
        assertEquals(new AppUpdateOptionsImpl(1, false).hashCode(), options.hashCode());
        assertNotEquals(new AppUpdateOptionsImpl(1, true), options);
        assertNotEquals(new AppUpdateOptionsImpl(0, false), options);
    }
}
