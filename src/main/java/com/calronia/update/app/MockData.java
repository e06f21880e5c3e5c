/*
 * Fixed JSON update-check reply shaped like UpdateModel and UpdateInfo: ecode 0, empty emsg,
 * currentVersion 2.
 */
package com.calronia.update.app;

public class MockData {
    public static final String UPDATE_DATA =
            "{\n"
                    + "  \"ecode\": 0,\n"
                    + "  \"emsg\": \"\",\n"
                    + "  \"data\": {\n"
                    + "    \"currentVersion\": 2\n"
                    + "  }\n"
                    + "}";
}
