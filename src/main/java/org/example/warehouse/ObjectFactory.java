package org.example.warehouse;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Root element name and namespace; the warehouse file's root must match them.
     */
    private final static QName _Warehouse_QNAME = new QName("http://www.example.org/warehouse", "warehouse");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link WareHouse }{@code >}, the root element of the warehouse file.
     */
    @XmlElementDecl(namespace = "http://www.example.org/warehouse", name = "warehouse")
    public JAXBElement<WareHouse> createWarehouse(WareHouse value) {
        // A null scope makes this a global element, not one scoped to an enclosing type.
        return new JAXBElement<WareHouse>(_Warehouse_QNAME, WareHouse.class, null, value);
    }

}
