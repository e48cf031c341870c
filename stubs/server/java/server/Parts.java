// A stand-in for the app's servers: the list of the parts whose endpoints it answers.
package server;

import java.util.Arrays;
import java.util.List;

/**
 * How to add a part's endpoints (one file per part, no other shared file to edit):
 * 1. Write stubs/server/java/server/NAMEEndpoints.java implementing {@link Endpoints}; in
 *    register(router) call router.on("/m002/api/x/y", req -> ...) for each path the app calls
 *    (any method; match ignores case and a trailing '/'). If two hosts share a path with different
 *    answers, use router.on("host.example", "/path", ...); router.prefix("/path/", ...) for paths
 *    that end in a value (req.rest() gives it).
 * 2. Keep its data in stubs/server/data/NAME/ (JSON; leading "//" lines are comments) and read it
 *    with Data.list("NAME/file.json") / Data.object(...); page with Data.page, find with Data.find,
 *    filter with Data.search. Answer with Answer.json(...) / Answer.rows(...) / Answer.error(...).
 * 3. Parameters: req.param("page", "Page") reads query, form or JSON body, ignoring case. The
 *    signed-in account: Accounts.of(req) (null if none); per-account memory: Accounts.memory(account,
 *    "NAME"), seeded from data/session/NAME.json.
 * 4. Add ONE line for the part below. Unknown requests are logged to stderr and StandIn.unmatched().
 */
final class Parts {

    static final List<Endpoints> ALL = Arrays.asList(
            new SessionEndpoints(),  // sign-in and sign-out, balance, app token, client id
            new StartEndpoints(),    // splash, home and the small screens: guide, settings, messages, organisations, choice
            new JournalEndpoints(),  // journals: home, details, catalogues, newspapers, subscriptions, RSS centre, reading rooms
            new SearchEndpoints(),   // search: articles, result filters, smart tips, journal names
            new CorpusEndpoints(),  // corpus: home, latest, detail, authors, search; scholar pages
            new AccountEndpoints(),  // account: account screen, registration, passwords, phone, students, organisations, cancelling
            new AudioEndpoints(),     // audio: audio book and course lists, details, tracks, the track to play, play counts, files
            new ArticleEndpoints(),   // articles: node pages with related articles, books, dictionary entries, VIP tips, download check; notes; the organisation bookshelf and recycle bin
            new PayEndpoints(),      // paid content: VIP, cards, coupons, recharges, orders, purchase records, invoices
            new DictionaryEndpoints(), // dictionaries: classification, catalogues, entries and texts, entry search, charts, history
            new ChartEndpoints(),    // visual charts: word, unit, scholar, fund and subject analyses, visual search tips
            new BookEndpoints()      // books: home, catalogues, lists, producers and publishers, detail, similar books, search
    );

    private Parts() {
    }
}
