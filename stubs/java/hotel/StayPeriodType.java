package hotel;

/**
 * Stand-in type (see HotelStandIn): a stay from checkin to checkout.
 */
public class StayPeriodType {
	private DateType checkin;
	private DateType checkout;

	public DateType getCheckin() {
		return checkin;
	}

	public void setCheckin(DateType checkin) {
		this.checkin = checkin;
	}

	public DateType getCheckout() {
		return checkout;
	}

	public void setCheckout(DateType checkout) {
		this.checkout = checkout;
	}
}
