/*
 * JAXB binding for one hold in the warehouse file. Field access maps requestID and then item to
 * child elements in that order, both declared required in the schema, and the item nests as a full
 * ItemInfo element. Getters and setters only read and write the fields.
 */
package org.example.warehouse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for HoldingRequestInfo complex type: the id of a hold and the item it holds.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HoldingRequestInfo", propOrder = {
    "requestID",
    "item"
})
public class HoldingRequestInfo {

    @XmlElement(required = true)
    protected String requestID;
    @XmlElement(required = true)
    protected ItemInfo item;

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String value) {
        this.requestID = value;
    }

    public ItemInfo getItem() {
        return item;
    }

    public void setItem(ItemInfo value) {
        this.item = value;
    }

}
