package p12f.exe.pasarelapagos.utils.sign;

/**
 * Texto de una plantilla de firma (p.e. la autorización de pago en cuenta)
 */
public class SignTemplate {

	private String text;

	public void setText(final String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
