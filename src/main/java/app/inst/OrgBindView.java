package app.inst;

/**
 * The screen that shows the organisation bound to the account (OrgBindActivity); OrgBindCallback
 * fills it with the bound organisation.
 */
public interface OrgBindView {
}
