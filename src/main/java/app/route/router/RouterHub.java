/*
 * Holds one instance of every router that has a getter, so callers share the same router objects.
 * Some are created in field initializers and the rest in the constructor; all are set before the
 * constructor returns, so no getter returns null on a constructed hub. No method reassigns the
 * fields, so each getter returns the same instance on every call.
 */
package app.route.router;

public class RouterHub {
    private BrowserRouter browserRouter;
    private final HabitRouter habitRouter = new HabitRouter();
    private UserCenterRouter userCenterRouter = new UserCenterRouter();
    private DecDayRouter decDayRouter = new DecDayRouter();
    private ReadNoteRouter readNoteRouter;
    private NoteRouter noteRouter = new NoteRouter();
    private LoginRouter loginRouter = new LoginRouter();
    private MemoRouter memoRouter;
    private TodoRouter todoRouter;
    private NormalFuncRouter normalFuncRouter;
    private SchulteRouter schulteRouter;
    private HomeRouter homeRouter;
    private AccountRouter accountRouter;
    private ItallyRouter itallyRouter;


    /**
     * None of these router classes declares a constructor or field initializer, so the order of
     * creation has no effect.
     */
    public RouterHub() {
        new PlaceholderRouter();
        readNoteRouter=new ReadNoteRouter();
        new SparePlaceholderRouter();
        memoRouter=new MemoRouter();
        todoRouter=new TodoRouter();
        normalFuncRouter=new NormalFuncRouter();
        schulteRouter=new SchulteRouter();
        homeRouter=new HomeRouter();
        accountRouter=new AccountRouter();
        itallyRouter=new ItallyRouter();
        browserRouter=new BrowserRouter();
    }



    /**
     * Each getter returns the stored instance with no lazy creation or copying.
     */
    public AccountRouter getAccountRouter() {
        return accountRouter;
    }

    public BrowserRouter getBrowserRouter() {
        return browserRouter;
    }

    public DecDayRouter getDecDayRouter() {
        return decDayRouter;
    }

    public HabitRouter getHabitRouter() {
        return habitRouter;
    }

    public HomeRouter getHomeRouter() {
        return homeRouter;
    }

    public ItallyRouter getItallyRouter() {
        return itallyRouter;
    }

    public LoginRouter getLoginRouter() {
        return loginRouter;
    }

    public MemoRouter getMemoRouter() {
        return memoRouter;
    }

    public NormalFuncRouter getNormalFuncRouter() {
        return normalFuncRouter;
    }

    public NoteRouter getNoteRouter() {
        return noteRouter;
    }

    public ReadNoteRouter getReadNoteRouter() {
        return readNoteRouter;
    }

    public SchulteRouter getSchulteRouter() {
        return schulteRouter;
    }

    public TodoRouter getTodoRouter() {
        return todoRouter;
    }

    public UserCenterRouter getUserCenterRouter() {
        return userCenterRouter;
    }

}
