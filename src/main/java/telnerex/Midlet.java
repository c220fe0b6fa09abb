/*
 * Entry point that builds the loading, menu and game canvases plus an ad wrapper screen, and
 * switches the display between them. The static ScreenNo records the last screen shown so that
 * startApp and startMainApp can return to it on resume. MenuCanvas drives navigation by calling
 * the Start methods here; the menu and level list share one canvas, told apart by its
 * Currentscreen. A rate-me counter kept in a record store decides when a rating prompt appears,
 * and the command handler ends, resets or completes that cycle.
 */
package telnerex;

import com.nokia.example.utils.L10nResources;
import com.nokia.example.utils.RecordStoreUtils;
import com.nokia.example.utils.UINavigationStack;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class Midlet extends MIDlet implements CommandListener{

    WrapperAd wrapperAd;
    LoadingCanvas lc;
    MenuCanvas MC;
    MyGameCanvas GC;
    Display display;
    /**
     * 0 first start, 1 menu, 2 game resume, 3 game, 5 level list; set by the Start methods and
     * read on start and resume.
     */
    public static int ScreenNo;
    static String App_ID="";
    public static String isSoundOn="";
    public static String exclusionSet="";
    
    //Rating
    private static String contentNo="";
    /**
     * Record store holding the rate-me counter as a single byte.
     */
    private static final String RMS_NAME = "CK_Rating";
    private static String RATING_URL = "";
    /**
     * Counter value at which checkRateMe shows the prompt.
     */
    private static final int RATEME_FIRST_PROMPT = 3;
    /**
     * Counter value that stops further prompts; checkRateMe returns early at or above it.
     */
    private static final int RATEME_COMPLETE = 4;
    public static Command RATEME_NOW;
    public static Command RATEME_LATER;
    public static Command RATEME_CANCEL;
    private L10nResources resources;
    private Form form1 = null;
    private int currentCounter;
    private UINavigationStack viewStack = null;
    
    /**
     * Descriptor properties are read before any screen is built; the menu canvas comes last and
     * loads all of its images inside its own constructor.
     */
    public Midlet()
    {
        App_ID = getAppProperty("App-ID");
        isSoundOn = getAppProperty("IsSoundOn");
        exclusionSet = getAppProperty("exclusionset");
        ScreenNo=0;
        wrapperAd=new WrapperAd();
        lc=new LoadingCanvas(this);
        GC=new MyGameCanvas(this);
        MC=new MenuCanvas(this);
        
    }
    /**
     * Shows the screen recorded in ScreenNo; 0, 5 or any other value falls back to the loading
     * canvas.
     */
    protected void startMainApp(){

        if(ScreenNo==1)
        {
            StartMenuScreen();
        }
        else if(ScreenNo==2)
        {
            gameResume();
        }
        else if(ScreenNo==3)
        {
            StartGameScreen(1);
        }
        else
            Display.getDisplay(this).setCurrent(lc);
    }
    public void constructorMainApp()
    {
    }
    /**
     * Runs on first start and on each resume: it rebuilds the rating setup and form, then shows
     * the screen matching ScreenNo, the ad wrapper on first start.
     */
    public void startApp() {


        

       contentNo= getAppProperty("contentNo");
       // The rating address is built from the contentNo descriptor property.
       RATING_URL = "http://store.ovi.mobi/content/" + contentNo + "/comments/add";

       // Get localized text
       resources = L10nResources.getL10nResources(null);
                
       /*
        * Create commands (listeners should be set after creating the views
        */

       createCommands();
                
       viewStack = new UINavigationStack(this);
                
       // Create a MIDP UI Form
       form1 = new Form(resources.getString(L10nConstants.keys.APP_NAME));
       form1.setCommandListener(this);

       StringItem contentHere = new StringItem(resources.getString(L10nConstants.keys.EXAMPLE_LABEL), resources.getString(L10nConstants.keys.EXAMPLE_CONTENT));
        form1.append(contentHere);            
       viewStack.pushView(form1);

        // 2 brings the game canvas back without re-initialising it, while 3 restarts level 1
        // through StartGameScreen.
        if(ScreenNo==0){
            Display.getDisplay(this).setCurrent(wrapperAd);
            wrapperAd.AdsForm(this,true);
       }
        else if(ScreenNo==1)
        {
            StartMenuScreen();
        }
        else if(ScreenNo==2)
        {
            gameResume();
        }
        else if(ScreenNo==3)
        {
            StartGameScreen(1);
        }
        else if(ScreenNo==5)
        {
            StartLevelScreen();
        }
    }
    /**
     * Shows the game canvas as it stands, without calling setInitials.
     */
    void gameResume(){
        Display.getDisplay(this).setCurrent(GC);
    }
    void midpStop(){
        destroyApp(false);
        notifyDestroyed();
    }
    protected void pauseApp() {
        pauseMainApp();
    }
    protected void pauseMainApp(){
    }
    void midpMainStop(){
        destroyApp(false);
        notifyDestroyed();
    }
    /**
     * Resets the shared canvas to the main menu with the first row selected and records ScreenNo 1
     * for resume.
     */
    void StartMenuScreen()
    {
        ScreenNo=1;
        MC.Currentscreen=MC.MScreen;
        MenuCanvas.selectedMenu=1;
        Display.getDisplay(this).setCurrent(MC);
    }
    /**
     * Resets the shared canvas to the level list with level 1 selected and records ScreenNo 5 for
     * resume.
     */
    void StartLevelScreen()
    {
        ScreenNo=5;
        MC.Currentscreen=MC.LScreen;
        MenuCanvas.selectedMenu=1;
        Display.getDisplay(this).setCurrent(MC);
    }
    /**
     * Does not change the Display: MenuCanvas calls it from its key and tap handling while it is
     * current, then repaints. If the full-screen ad has an image, the target waits in changeScreen
     * while the ad shows; otherwise the target page appears at once.
     */
    void StartFullScreen(int changeScreenNo)
    {
        FullScreenAd.getRandomNo();
        MC.changeScreen=changeScreenNo;
        if(FullScreenAd.addImg!=null)
            MC.Currentscreen=MC.FScreen;
        else{
            
            MC.Currentscreen=MC.changeScreen;
            
        }
    }
    /**
     * setInitials runs before the canvas is shown, so its first paint sees the chosen level.
     */
    void StartGameScreen(int levelNo)
    {
        ScreenNo=3;
        GC.setInitials(levelNo);
        Display.getDisplay(this).setCurrent(GC);
    }
    public void destroyApp(boolean unconditional) {
    }
   

    public void iOpenUrl(String URL){
        try {
            this.platformRequest(URL);
        } catch (Exception e) {
        }
    }

    public void commandAction(Command c, Displayable d) {
        
        // Only the three prompt commands are handled; any other command has no effect.
        if (c == RATEME_NOW) {
            // remove the form
            viewStack.popView();
            // Let user rate the content
            showRatingPage();
        } else if (c == RATEME_LATER || c == RATEME_CANCEL) {
            // Reset counter when user selects to be reminded later; cancel on the last-time prompt ends the reminders
            currentCounter = (c == RATEME_CANCEL) ? RATEME_COMPLETE : 0;
            // Store the current counter value to RecordStore
            saveRateMeReminderState(currentCounter);
            // remove the form
            viewStack.popView();
        }
    }

    /**
     * Must run before showRateMePrompt adds these commands; commandAction compares the static
     * fields by identity.
     */
    private void createCommands() {        
        RATEME_NOW = new Command(resources.getString(L10nConstants.keys.RATE_ME_NOW), Command.OK, 2);
        RATEME_LATER = new Command(resources.getString(L10nConstants.keys.RATE_ME_LATER), Command.CANCEL, 3);
        RATEME_CANCEL = new Command(resources.getString(L10nConstants.keys.RATE_ME_CANCEL), Command.CANCEL, 4);
    }
    
    /**
     * From an empty store the counter goes 1, 2, then 3, which shows the prompt. Afterwards Later
     * resets it to 0 and Cancel or rating sets it to 4, which makes this return at once.
     */
    public void checkRateMe () {     
        //Load the current counter value to RecordStore
        currentCounter = loadRateMeReminderState();
        if (currentCounter >= RATEME_COMPLETE) {
            return;
        }

        //Increment the use counter
        currentCounter++;

        //Store the current counter value to RecordStore
        saveRateMeReminderState(currentCounter);

        if (currentCounter == RATEME_FIRST_PROMPT) {
            showRateMePrompt(true);
        }
       
    }
    
    /**
     * With lastTime true the second command is Cancel, which ends reminders; false offers Later,
     * which restarts the count. FOREVER keeps the alert up until a command is chosen.
     */
    private void showRateMePrompt(boolean lastTime) {
        Alert rateMePrompt = new Alert(resources.getString(L10nConstants.keys.RATE_ME_TITLE));
        rateMePrompt.setString(resources.getString(L10nConstants.keys.RATE_ME_MESSAGE));
        rateMePrompt.setCommandListener(this);
        rateMePrompt.addCommand(RATEME_NOW);
        rateMePrompt.addCommand(lastTime ? RATEME_CANCEL : RATEME_LATER);
        rateMePrompt.setTimeout(Alert.FOREVER);
        viewStack.pushView(rateMePrompt);
    }
    /**
     * The counter is marked complete only after platformRequest returns; if it throws, an error
     * alert shows for 3 seconds and then form1. A true result means the MIDlet must exit before
     * the request is handled, so it destroys itself; otherwise it pauses.
     */
    private void showRatingPage() {
        boolean ok = false;

        try {
            ok = platformRequest(RATING_URL);

            // Store the complete "current counter" state
            saveRateMeReminderState(RATEME_COMPLETE);

            if (ok) {
                notifyDestroyed();
            } else {
                notifyPaused();
            }
        } catch (Exception e) {
            Alert errorPrompt = new Alert(resources.getString(L10nConstants.keys.RATE_ERROR_TITLE));
            errorPrompt.setString(resources.getString(L10nConstants.keys.RATE_ERROR_MESSAGE));
            errorPrompt.setType(AlertType.ERROR);
            errorPrompt.setTimeout(3000);
            Display.getDisplay(this).setCurrent(errorPrompt, form1);
        }
    }
        
    /**
     * Reads the counter from the first byte of the stored record; a missing record counts as 0.
     */
    private int loadRateMeReminderState() {
        // Initialize with zero in case the loading fails
        int usageCounter = 0;
                
        // Load the current deny counter from RecordStore
        byte[] data = RecordStoreUtils.load(RMS_NAME);              
        if (data != null) {        
            usageCounter = data[0];
        } else {
            // Set zero as current counter
            usageCounter = 0;
        }              
        
        return usageCounter;
    }
        
    /**
     * Stores the counter as a single byte, which holds the values 0 to 4 used here.
     */
    private void saveRateMeReminderState(int usageCounter) {
        byte[] data = new byte [1];
        data[0] = (byte) usageCounter;
        RecordStoreUtils.save(RMS_NAME, data);
    }
}
