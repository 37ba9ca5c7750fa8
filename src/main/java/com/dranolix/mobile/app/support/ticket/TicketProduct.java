/*
 * Holds one help-desk product: a fixed id, a name, a code and a unit price as strings, and the ids
 * of its departments.
 */
package com.dranolix.mobile.app.support.ticket;

import java.util.ArrayList;
import java.util.List;

/**
 * A product of the help desk, as read by TicketProductParser. New tickets for a tool go to the
 * first of its departments.
 */
public class TicketProduct
{
    private final String id;
    private String productName;
    private String productCode;
    /**
     * The price is kept as text; nothing here converts it to a number.
     */
    private String unitPrice;
    /**
     * Starts as an empty list. setDepartmentIds stores whatever list is passed, null included, and
     * the getter returns the stored list itself, so taking the first department needs a non-null,
     * non-empty list.
     */
    private List<String> departmentIds = new ArrayList<>();

    public TicketProduct(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public String getProductName()
    {
        return productName;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public String getProductCode()
    {
        return productCode;
    }

    public void setProductCode(String productCode)
    {
        this.productCode = productCode;
    }

    public String getUnitPrice()
    {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice)
    {
        this.unitPrice = unitPrice;
    }

    public List<String> getDepartmentIds()
    {
        return departmentIds;
    }

    public void setDepartmentIds(List<String> departmentIds)
    {
        this.departmentIds = departmentIds;
    }
}
