package hotel;

/**
 * Stand-in type (see HotelStandIn): a day as day of the month, month (1 to 12) and year.
 */
public class DateType {
	private int date;
	private int month;
	private int year;

	public int getDate() {
		return date;
	}

	public void setDate(int date) {
		this.date = date;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}
}
