package JaldeZo.Milestone1.HotelReservation;

/**
 * A stay occupies the nights from checkin up to, not including, checkout.
 */
public class StayPeriod {
	private Date checkin;
	private Date checkout;

	public Date getCheckin() {
		return checkin;
	}

	public void setCheckin(Date checkin) {
		this.checkin = checkin;
	}

	public Date getCheckout() {
		return checkout;
	}

	public void setCheckout(Date checkout) {
		this.checkout = checkout;
	}
}
