/*
 * Tests three more TaggedHolder roles with fake library objects: dispatching a telemetry event
 * into a collector, requesting a verification email once a token task completes, and opening an
 * ad's URI in a browser tab. Each test reaches into holder fields through casts to read what the
 * call left behind.
 */
package app.codec;

import static app.codec.FieldKey.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import appcore.AppRegistry;
import authresult.TokenResult;
import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.*;
import com.google.firebase.auth.internal.zzad;
import holders.ValueHolder;
import java.util.EnumMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import settings.SettingsBuilder;
import slots.Slot;
import tabs.TabIntentBuilder;

@RunWith(RobolectricTestRunner.class)
public class PipelineAuthAdTest {
    @Test public void dispatchFillsCollectorOrDrops() {
        TaggedHolder h = TaggedHolder.getDefaultInstance();
        // getDefaultInstance returns one shared holder.
        assertSame(h, TaggedHolder.getDefaultInstance());
        TelemetryEvent e = new TelemetryEvent();
        e.values.put(SESSION_ID, "s");
        e.values.put(APP_STATE, 2);
        e.values.put(USER_ID, "u");
        h.dispatch(e);
        // The collector is the first processor of the pipeline held in the slot inside the
        // holder's primary.
        FieldCollector c = (FieldCollector) ((PipelineRunner) ((Slot) ((ValueHolder) h.primary).value).content).pipeline.processors.get(0);
        // Copying into an EnumMap orders the keys by enum declaration, which keeps the string
        // stable. SESSION_ID and APP_STATE are kept, USER_ID is absent, and the other keys map to
        // null.
        assertEquals("{SESSION_INFO=null, APP_STATE=2, APP_INFO=null, REPORTED_ID=null, DEVICE_PROPERTIES=null, SESSION_ID=s}",
                new EnumMap<>(c.fields).toString());
        assertSame(e, c.lastEvent);
        TaggedHolder empty = new TaggedHolder(0);
        ((Slot) ((ValueHolder) empty.primary).value).content = null;
        // With no content in the slot, dispatch must return without throwing.
        empty.dispatch(e);
    }

    @Test public void thenRequestsVerificationEmail() throws Exception {
        // The FirebaseAuth for the app named verify owns the backend whose recorded requests are
        // read below.
        FirebaseAuth auth = FirebaseAuth.getInstance(new AppRegistry("verify"));
        zzad u = new zzad("verify");
        ActionCodeSettings s = new ActionCodeSettings(new SettingsBuilder(2));
        // A token result makes then send one request made of the token, the email and the
        // settings.
        new TaggedHolder(u, "a@x", s).then(Tasks.forResult(new TokenResult("t")));
        assertArrayEquals(new Object[] {"t", "a@x", s}, auth.backend.requests.get(0));
        // The settings' language stays null while auth has no languageCode.
        assertNull(s.languageCode);
        auth.languageCode = "fr";
        // With null settings the request still carries settings, now holding auth's language fr.
        new TaggedHolder(u, "b@x", null).then(Tasks.forResult(new TokenResult("t2")));
        assertEquals("fr", ((ActionCodeSettings) auth.backend.requests.get(1)[2]).languageCode);
        // An empty token is rejected with IllegalArgumentException before any request is sent, as
        // the unchanged count of 2 shows.
        assertThrows(IllegalArgumentException.class,
                () -> new TaggedHolder(u, "a@x", s).then(Tasks.forResult(new TokenResult(""))));
        assertEquals(2, auth.backend.requests.size());
    }

    @Test public void zzaOpensUriInBrowser() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.example.browser";
        // Registers a browser activity for VIEW on https, so a package can be resolved for the tab
        // intent.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://")), ri);
        zzbcz ad = new zzbcz();
        Uri uri = Uri.parse("https://ad.example/x");
        // zza builds the tab intent for the ad's session and starts it from the activity.
        new TaggedHolder(ad, a, uri, 6).zza();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(uri, i.getData());
        // The intent is aimed at the registered browser package.
        assertEquals("com.example.browser", i.getPackage());
        // The extra matches the ad's session id, set as TabIntentBuilder adds it.
        assertEquals(ad.session.id, i.getStringExtra(TabIntentBuilder.EXTRA_SESSION));
        assertSame(a, ad.openedFrom);
    }
}
