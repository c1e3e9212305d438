import uk.ac.ebi.xchars.SpecialCharacters;
import uk.ac.ebi.xchars.XMLErrorReport;
import uk.ac.ebi.xchars.utilities.XCharsValidator;

/**
 * Prints the display text of each argument and whether it is valid markup.
 * Run after the build: java -cp target/classes examples/Example.java 'H<inf>2</inf>O'
 */
public class Example {
    public static void main(String[] args) {
        SpecialCharacters specialCharacters = SpecialCharacters.getInstance("img/");
        for (int i = 0; i < args.length; i++) {
            XMLErrorReport report = XCharsValidator.validate(args[i]);
            System.out.println(specialCharacters.xml2Display(args[i]));
            System.out.println(report == null ? "valid" : report.getErrorMessage());
        }
    }
}
