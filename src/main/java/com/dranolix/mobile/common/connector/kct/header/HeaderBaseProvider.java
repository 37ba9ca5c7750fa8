package com.dranolix.mobile.common.connector.kct.header;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one header bean per provider. The first call builds it through the subclass, and later
 * calls refresh its timestamp and let the subclass update its fields.
 */
public abstract class HeaderBaseProvider implements HeaderProvider {

    private KctCommonHeaderBean kctCommonHeaderBean;

    @Override
    public String getKctHeader(){
        // The bean is built lazily on first use rather than in a constructor.
        if(kctCommonHeaderBean==null)
            createKctHeader();
        else
            updateKctHeader();
        return kctCommonHeaderBean.getJson();
    }
    protected void updateKctHeader() {
        if(kctCommonHeaderBean!=null) {
            kctCommonHeaderBean.setClientNow(getCurrentTimeStamp());
            updateKctHeaderSpecific(kctCommonHeaderBean);
        } else
            createKctHeader();
    }

    protected abstract KctCommonHeaderBean updateKctHeaderSpecific(KctCommonHeaderBean kctCommonHeaderBean);

    protected void createKctHeader() {
        kctCommonHeaderBean = createKctHeaderSpecific();
        if(kctCommonHeaderBean!=null)
            kctCommonHeaderBean.setClientNow(getCurrentTimeStamp());
    }

    protected abstract KctCommonHeaderBean createKctHeaderSpecific();

    protected String getCurrentTimeStamp(){
        Date date = new Date();
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. "S"
        // counts milliseconds; three digits are followed by four literal zeros to give a
        // seven-digit fraction, so 123 ms prints as 1230000. "ZZZ" prints the zone as +0100.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000'ZZZ");
        return sdf.format(date);
    }

    @Override
    public Map<String, String> getHeaders() {
        // The map holds a single entry: the header key mapped to the JSON bean text.
        Map<String, String> map = new HashMap<>();
        updateKctHeader();
        map.put(getKctKeyHeader(),getKctHeader());
        return map;
    }

    @Override
    public String getKctKeyHeader() {
        return "X-KCT-Data";
    }
}
