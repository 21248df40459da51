/*
 * JAXB binding for one stock line, a resource ID followed by its amount, under field access.
 */
package org.example.warehouse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItemInfo complex type: a resource and its amount.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemInfo", propOrder = {
    "resourceID",
    "amount"
})
public class ItemInfo {

    @XmlElement(required = true)
    protected String resourceID;
    // A primitive int, so an amount element missing from the file reads as 0, never null.
    protected int amount;

    public String getResourceID() {
        return resourceID;
    }

    public void setResourceID(String value) {
        this.resourceID = value;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int value) {
        this.amount = value;
    }

}
