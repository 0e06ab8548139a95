package allah.reza.portegal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Model;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void connectFillsTheStartScreenAndStoresTheIdentity() {
        AppRun.server();
        _01_start start = AppRun.connect();

        Model.User me = AppRun.tenant().users.get(0);
        assertTrue(start.idText.getText().toString().contains(me.code));
        assertEquals(me.code, AppRun.atan(19, 2));
        assertEquals(me.key, AppRun.atan(6, 3));
        assertNotNull(AppRun.bazaarUser());
    }
}
