package business;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Root element name and namespace; the bank file's root must match them.
     */
    private final static QName _Bank_QNAME = new QName("http://www.example.org/bankDB", "bank");

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BanKInfo }{@code >}, the root element of the bank file.
     */
    @XmlElementDecl(namespace = "http://www.example.org/bankDB", name = "bank")
    public JAXBElement<BanKInfo> createBank(BanKInfo value) {
        // A null scope makes this a global element, not one scoped to an enclosing type.
        return new JAXBElement<BanKInfo>(_Bank_QNAME, BanKInfo.class, null, value);
    }

}
