/*
 * Reads the product list from a response's "data" array into TicketProduct objects, and offers a
 * lookup that matches a product code case-insensitively, retrying after removing variant markers.
 * Each entry's fields are passed to KLog.d before validation. On a parsing error the exception is
 * printed and the products collected so far are returned.
 */
package com.dranolix.mobile.app.support.ticket;

import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketProductParser extends ResponseParser {

    private static final String TAG = "TicketProductParser";

    /**
     * An entry is kept only when id, productName and productCode are all non-null, while unitPrice
     * and departmentIds may be null; an entry with an id but no name or code triggers KLog.e with
     * "Not valid", and one without an id is skipped silently.
     */
    public static List<TicketProduct> parse(String data){
        List<TicketProduct> ticketProductList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(data);
            if ( jsonObject.has("data") ){
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if(jsonArray!=null && jsonArray.length()>0){
                    for(int i=0; i<jsonArray.length(); i++){
                        JSONObject json     = jsonArray.getJSONObject(i);
                        String id           = getString(json, "id");
                        String productName  = getString(json, "productName");
                        String productCode  = getString(json, "productCode");
                        String unitPrice  = getString(json, "unitPrice");

                        List<String> departmentIds   = getStringArray(json, "departmentIds");


                        KLog.d(TAG, "TicketProduct: ");
                        KLog.d(TAG, "id: "+ id);
                        KLog.d(TAG, "productName: "+ productName);
                        KLog.d(TAG, "productCode: "+ productCode);
                        KLog.d(TAG, "unitPrice: "+ unitPrice);
                        KLog.d(TAG, "departmentIds: "+ departmentIds);

                        if( id!=null && productName!=null && productCode!=null ){
                            TicketProduct ticketProduct = new TicketProduct(id);
                            ticketProduct.setProductName(productName);
                            ticketProduct.setProductCode(productCode);
                            ticketProduct.setUnitPrice(unitPrice);
                            ticketProduct.setDepartmentIds(departmentIds);

                            ticketProductList.add(ticketProduct);
                        }else if( id!=null ){
                            KLog.e(TAG, "Not valid");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ticketProductList;
    }


    /**
     * Returns null for a null or empty list, a null code, or no match; for each product it tries
     * up to three comparisons, lowercasing both sides.
     */
    public static TicketProduct getTicketProduct(List<TicketProduct> ticketProductList, String productCode){
        if(ticketProductList==null || ticketProductList.size()==0 || productCode==null){
            return null;
        }
        for(TicketProduct ticketProduct: ticketProductList){
            String pc = productCode.toLowerCase();
            if( ticketProduct.getProductCode().toLowerCase().equals(pc) ){
                return ticketProduct;
            }
            // retry without the variant suffixes
            String stripped = productCode.replaceAll("_old", "");
            stripped = stripped.replaceAll("_new", "");
            stripped = stripped.replaceAll("_console", "");
            if( ticketProduct.getProductCode().toLowerCase().equals(stripped.toLowerCase()) ){
                return ticketProduct;
            }
            // "_advance" is stripped only after the comparison without it has failed.
            stripped = stripped.replaceAll("_advance", "");
            if( ticketProduct.getProductCode().toLowerCase().equals(stripped.toLowerCase()) ){
                return ticketProduct;
            }
        }
        return null;
    }


}
