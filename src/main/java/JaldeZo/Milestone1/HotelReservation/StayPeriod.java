package JaldeZo.Milestone1.HotelReservation;

import java.time.LocalDate;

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

	/**
	 * @return whether the two stays share a night
	 */
	public boolean overlaps(StayPeriod other) {
		// Half-open ranges: a stay ending on the day another starts shares no night. For example,
		// 25-30 Dec and 30 Dec-2 Jan do not overlap.
		return day(checkin) < day(other.checkout) && day(other.checkin) < day(checkout);
	}

	private static long day(Date date) {
		// Epoch days keep comparisons correct across month and year ends.
		return LocalDate.of(date.getYear(), date.getMonth(), date.getDate()).toEpochDay();
	}
}
