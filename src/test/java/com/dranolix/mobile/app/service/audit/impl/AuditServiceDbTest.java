package com.dranolix.mobile.app.service.audit.impl;

import static com.dranolix.mobile.app.database.DbTestSupport.inBackground;
import static org.junit.Assert.assertTrue;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.audit.bean.AuditBean;
import com.dranolix.mobile.app.database.DbTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The audit service on its Room database: a trace is stored and comes back in the export file. The
 * trace takes the user's role through the user service, which reads the saved user through the
 * app's activity, so the app context is made with the (not started) main activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditServiceDbTest {

    @Test
    public void auditTraceIsStoredAndExported() throws Exception {
        final String user = "audit-" + System.nanoTime() + "@test";
        DbTestSupport.mainContext();
        MainContext mainContext = MainContext.getInstance(Robolectric.buildActivity(MainActivity.class).get());
        AuditBusinessService service = DbTestSupport.initInBackground(new AuditBusinessService(mainContext, false) {
            @Override
            protected String getUserEmail() {
                return user;
            }

            @Override
            protected String getMachineVariant() {
                return "VARIANT";
            }

            @Override
            protected String getSerialNumber() {
                return "SN-1";
            }
        });
        AuditBean trace = new AuditBean();
        trace.setAuditEvent(AuditEvent.endCutEvent.getCode());
        trace.setAuditData("SN={2,7,15}");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();

        inBackground(() -> {
            service.audit(trace);
            service.exportAuditToFile(dir.getPath());
            return null;
        });

        File[] exports = dir.listFiles((d, name) -> name.startsWith("Audit_") && name.endsWith(".log"));
        assertTrue(exports != null && exports.length == 1);
        List<String> lines = Files.readAllLines(exports[0].toPath(), StandardCharsets.UTF_8);
        assertTrue(lines.get(0).startsWith("Data;User"));
        assertTrue(lines.stream().anyMatch(line ->
                line.contains(";" + user + ";SN-1;VARIANT;endCutEvent;") && line.endsWith("SN={2,7,15}")));
    }
}
