'use strict';
/*
 * Stand-in for the FilmBaz web server, the app's own backend (films, artists, events, news,
 * users, comments, ratings, favourites, media files, carrier-billing subscription).
 * Node 20, no npm packages. Listens on 127.0.0.1:8089 (env HOST and PORT override).
 * Routes: the URL templates of ../src/main/res/values/urls.xml, keyed by their R.string name.
 * State: in memory, seeded from stubs/data.json. Users are told apart by the raw Authorization
 * header, which is the ticket that signIn hands out.
 * Answers: HTTP 200 with {resultCode, error?, value?}; application errors go in resultCode
 * ("401" unknown ticket, "404" not found / wrong phone, "400" bad input, "202" not paid,
 * "209" no file). Media and video files are served as bytes.
 * JSON bodies read: editUser {fullName, age, sex, email, avatar} (the keys getUser reads; others
 * ignored); comments {comment, entityId}; purchases {itemType, orderId, packageName, sku,
 * purchaseTime, purchaseState, developerPayload, token, originalJson, signature, autoRenewing,
 * serviceType} (kept, never checked). Upload: multipart parts "file" and "description".
 * Subscription is carrier billing and answers "unpaid": nobody is online unless marked paid by
 *   TEST-ONLY: POST /test/paid?username=<phone>   (sets that user paid, i.e. online)
 *   TEST-ONLY: GET /test/code?username=<phone>    (the user's last subscription and the code its SMS carried)
 */
const http = require('http'), url = require('url'), zlib = require('zlib'), fs = require('fs');

const PORT = +process.env.PORT || 8089, PAGE = 10; // PAGE = R.integer.items_per_page
const seed = JSON.parse(fs.readFileSync(__dirname + '/data.json', 'utf8'));

// ---- routes from urls.xml: {name} is a path parameter; a template ending in "/" is a prefix + id
const routes = [];
const xml = fs.readFileSync(__dirname + '/../src/main/res/values/urls.xml', 'utf8');
for (const [, name, tpl] of xml.matchAll(/<string name="(\w+)"[^>]*>http:\/\/localhost:\d+([^<?]*)[^<]*<\/string>/g)) {
  const names = [];
  let re = tpl.replace(/\{(\w+)\}/g, (_, n) => (names.push(n), n === 'keyword' ? '(.*)' : '([^/]+)'));
  if (tpl.endsWith('/')) { re += '(.+)'; names.push('id'); }
  routes.push({ name, re: new RegExp('^' + re + '$'), names });
}
routes.sort((a, b) => a.names.length - b.names.length); // literal paths before {id} paths

// ---- state
const byId = (arr) => new Map(arr.map((e) => [e.id, e]));
const media = byId(seed.media), lists = byId(seed.lists), ecats = byId(seed.eventCategories);
const genres = byId(seed.genres), profs = byId(seed.professions);
const T = { 1: byId(seed.artists), 2: byId(seed.events), 3: byId(seed.news), 4: byId(seed.movies) };
for (const t in T) for (const e of T[t].values()) e.numSeen = 0;
const users = [], subs = new Map(), comments = [], ratings = new Map(); // ratings: "type:id" -> Map(userId -> stars)
let seq = 0;
const nextId = (p) => p + (++seq);
const rnd = (n) => Array.from({ length: n }, () => Math.floor(Math.random() * 16).toString(16)).join('');

// ---- JSON the app's ParserHelper reads
const ok = (value) => ({ resultCode: '200', value });
const fail = (code, error) => ({ resultCode: code, error, value: {} });
const nameOf = (t, e) => (t == 1 ? e.fullName : e.title);
function mediaJson(id) {
  const m = media.get(id) || { id };
  return { id: m.id, name: m.name || m.names || m.id + '.png', names: m.names || '', description: m.description || '',
    descriptions: '', mime: m.mime || 'image/png', video: !!m.names, size: fileOf(m, !!m.names).length, sizes: 0,
    videos: false, date: m.date || '', ratio: 1, numSeen: 0, gallery: m.gallery || '' };
}
const item = (t, id) => { const e = T[t].get(id); return { id, [t == 1 ? 'fullName' : 'title']: nameOf(t, e), description: e.description, media: e.media ? mediaJson(e.media) : null }; };
const items = (t, ids) => (ids || []).filter((id) => T[t].has(id)).map((id) => item(t, id));
const galleryFiles = (g) => (seed.galleries[g] || []).map(mediaJson);
const eventsOf = (c) => [...T[2].values()].filter((e) => e.category === c).map((e) => e.id);
function shortList(id) { // a stored list, or an event category as the list of its events
  const c = ecats.get(id), l = lists.get(id) || (c && { title: c.title, entityType: 2, categoryType: 0, items: eventsOf(id) });
  return l ? { id, title: l.title, entityType: l.entityType, categoryType: l.categoryType, list: items(l.entityType, l.items) } : null;
}
const homeLists = (ids) => ok({ list: ids.map(shortList).filter(Boolean) });
const commentsOf = (t, id) => comments.filter((c) => c.type == t && c.entityId === id);
function rate(t, id) {
  const r = [...(ratings.get(t + ':' + id) || new Map()).values()];
  return { iRate: r.length ? Math.round((r.reduce((a, b) => a + b, 0) / r.length) * 10) / 10 : 0, iRateCount: r.length };
}
function seen(e, u) { e.numSeen++; if (u) u.seens++; }
function movieJson(e, u) {
  return { id: e.id, title: e.title, subtitle: e.subtitle, description: e.description, produceDate: e.produceDate,
    jalaliProduceDate: e.jalaliProduceDate, media: mediaJson(e.media), time: e.time, status: true, movie: true,
    sellAmount: e.sellAmount, oscarWinner: e.oscarWinner, iranian: e.iranian, ...rate(4, e.id), pRate: e.pRate,
    commentCount: commentsOf(4, e.id).length, fav: !!u && u.favs.has('4:' + e.id), mustUserSubscribedForFullView: false,
    genres: e.genres.map((g) => genres.get(g)), actors: items(1, e.actors), directors: items(1, e.directors),
    writers: items(1, e.writers), trailer: e.trailer ? mediaJson(e.trailer) : null, files: galleryFiles(e.gallery),
    gallery: e.gallery, reviews: e.reviews, numSeen: e.numSeen };
}
function artistJson(e, u) {
  const movies = [...T[4].values()].filter((m) => [...m.actors, ...m.directors, ...m.writers].includes(e.id)).map((m) => m.id);
  return { id: e.id, fullName: e.fullName, subtitle: e.subtitle, description: e.description, bornDate: e.bornDate || '',
    deathDate: e.deathDate || '', jalaliBornDate: e.jalaliBornDate || '', jalaliDeathDate: e.jalaliDeathDate || '',
    ...rate(1, e.id), mustUserSubscribedForFullView: false, media: mediaJson(e.media), gallery: e.gallery,
    fav: !!u && u.favs.has('1:' + e.id), commentCount: commentsOf(1, e.id).length, status: true, iranian: e.iranian,
    professions: e.professions.map((p) => profs.get(p)), movies: items(4, movies), files: galleryFiles(e.gallery), numSeen: e.numSeen };
}
const eventJson = (e, u) => ({ id: e.id, title: e.title, subtitle: e.subtitle, description: e.description, iranian: e.iranian,
  media: e.media ? mediaJson(e.media) : null, numSeen: e.numSeen, extraTitle: e.extraTitle, extraDesc: e.extraDesc, commentCount: commentsOf(2, e.id).length,
  fav: !!u && u.favs.has('2:' + e.id), gallery: e.gallery || '', files: galleryFiles(e.gallery),
  artists: items(1, e.artists), newses: items(3, e.news), movies: items(4, e.movies) });
const newsJson = (e, u) => ({ id: e.id, title: e.title, description: e.description, date: e.date, dates: e.dates,
  mustUserSubscribedForFullView: false, iranian: e.iranian, media: mediaJson(e.media), numSeen: e.numSeen,
  extraCode: e.extraCode, extraDesc: e.extraDesc, extraTitle: e.extraTitle, gallery: e.gallery, files: galleryFiles(e.gallery), events: items(2, e.events),
  artists: items(1, e.artists), movies: items(4, e.movies), commentCount: commentsOf(3, e.id).length, fav: !!u && u.favs.has('3:' + e.id) });

// ---- users; points: comment 5, favourite 2, detail view 1
function findOrCreate(phone) {
  let u = users.find((x) => x.username === phone);
  if (!u) users.push(u = { id: nextId('u'), username: phone, ticket: rnd(32), fullName: '', age: '', sex: '', email: '',
    avatar: '', paid: false, seens: 0, favs: new Set(), purchases: [] });
  return u;
}
const points = (u) => comments.filter((c) => c.userId === u.id).length * 5 + u.favs.size * 2 + u.seens;
function userJson(u, withTicket) {
  const nC = comments.filter((c) => c.userId === u.id).length, sum = points(u);
  return { id: u.id, fullName: u.fullName, username: u.username, number: u.username, ticket: withTicket ? u.ticket : '',
    avatar: u.avatar, age: u.age, sex: u.sex, email: u.email, allCredit: sum, sumPoint: sum,
    orderPoint: 1 + users.filter((x) => points(x) > sum).length, countComments: nC, commentPoints: nC * 5,
    countLikes: u.favs.size, likePoints: u.favs.size * 2, countSeens: u.seens, seenPoints: u.seens,
    countBookmarks: 0, bookmarkPoints: 0, countShares: 0, sharePoints: 0, countSpecs: 0, specPoints: 0, main: false };
}
const phoneOk = (p) => /^(\+98|0098|0)?9\d{9}$/.test(p || '');
function newSub(u, purchase) {
  const s = { id: nextId('s'), userId: u.id, code: String(10000 + Math.floor(Math.random() * 90000)), purchase, ended: false };
  subs.set(s.id, s);
  console.log(`SMS to ${u.username}: activation code ${s.code} (subscription ${s.id})`);
  return s;
}

// ---- files: seeded ids are a 512x512 one-colour PNG (colour from the id; photo-sized, so the image viewer can zoom it), uploads their own bytes
const CRC = Array.from({ length: 256 }, (_, n) => { for (let k = 0; k < 8; k++) n = n & 1 ? 0xedb88320 ^ (n >>> 1) : n >>> 1; return n >>> 0; });
const crc = (b) => { let c = ~0; for (const x of b) c = CRC[(c ^ x) & 255] ^ (c >>> 8); return ~c >>> 0; };
function chunk(type, data) {
  const td = Buffer.concat([Buffer.from(type), data]), out = Buffer.alloc(td.length + 8);
  out.writeUInt32BE(data.length, 0); td.copy(out, 4); out.writeUInt32BE(crc(td), td.length + 4);
  return out;
}
const pngs = new Map();
function png(id) {
  if (pngs.has(id)) return pngs.get(id);
  let h = 7; for (const ch of id) h = Math.imul(h ^ ch.charCodeAt(0), 0x9e3779b1);
  h ^= h >>> 15; h = Math.imul(h, 0x85ebca6b); h ^= h >>> 13;
  const ihdr = Buffer.alloc(13), row = Buffer.alloc(1 + 512 * 3);
  ihdr.writeUInt32BE(512, 0); ihdr.writeUInt32BE(512, 4); ihdr[8] = 8; ihdr[9] = 2; // 8-bit RGB
  for (let x = 0; x < 512; x++) row.set([h & 255, (h >>> 8) & 255, (h >>> 16) & 255], 1 + x * 3);
  const p = Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(512).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
  pngs.set(id, p);
  return p;
}
const MP4 = Buffer.from('000000186674797069736f6d0000020069736f6d6d703431', 'hex'); // an "ftyp" box only
const fileOf = (m, video) => m.data || (video ? MP4 : png(m.id));

function multipart(req, body) {
  const b = /boundary=(?:"([^"]+)"|([^;]+))/.exec(req.headers['content-type'] || ''), parts = {};
  if (!b) return parts;
  const sep = Buffer.from('--' + (b[1] || b[2]).trim());
  for (let i = body.indexOf(sep), next; i >= 0 && (next = body.indexOf(sep, i + sep.length)) >= 0; i = next) {
    const part = body.subarray(i + sep.length + 2, next - 2), he = part.indexOf('\r\n\r\n');
    const head = part.subarray(0, Math.max(he, 0)).toString(), name = /[; ]name="([^"]*)"/.exec(head);
    const type = /content-type:\s*([^\r\n]+)/i.exec(head), file = /filename="([^"]*)"/.exec(head);
    if (he >= 0 && name) parts[name[1]] = { data: part.subarray(he + 4), type: type && type[1].trim(), filename: file && file[1] };
  }
  return parts;
}

// ---- handlers by R.string name: [method, needs user, fn({p, q, json, u, req, body})]
const KIND = { 1: ['artist', artistJson], 2: ['event', eventJson], 3: ['news', newsJson], 4: ['movie', movieJson] };
const entity = (t, key) => ({ p, u }) => { const e = T[t].get(p[key]); if (!e) return fail('404', 'not found');
  seen(e, u); return ok({ [KIND[t][0]]: KIND[t][1](e, u) }); };
const favorite = (t, key) => ({ p, u }) => { if (!T[t].has(p[key])) return fail('404', 'not found');
  const k = t + ':' + p[key], on = !u.favs.has(k); on ? u.favs.add(k) : u.favs.delete(k); return ok({ fav: on }); };
const listComments = (t) => ({ p }) => { const n = parseInt(p.pageNumber, 10); if (!(n >= 1)) return fail('400', 'bad page');
  return ok({ comments: commentsOf(t, p.entityId).reverse().slice((n - 1) * PAGE, n * PAGE)
    .map((c) => ({ id: c.id, description: c.text, date: c.date, user: userJson(users.find((x) => x.id === c.userId), false) })) }); };
const addComment = (t) => ({ json, u }) => { const text = String(json.comment || '').trim(), id = String(json.entityId || '');
  if (!T[t].has(id)) return fail('404', 'not found'); if (!text) return fail('400', 'empty comment');
  const c = { id: nextId('c'), type: t, entityId: id, userId: u.id, text, date: new Date().toISOString().slice(0, 16).replace('T', ' ') };
  comments.push(c); return ok({ commentId: c.id }); };
const addRate = (t) => ({ p, u }) => { const v = parseInt(p.value, 10); if (!T[t].has(p.entityId)) return fail('404', 'not found');
  if (!(v >= 1 && v <= 10)) return fail('400', 'bad value'); const k = t + ':' + p.entityId;
  if (!ratings.has(k)) ratings.set(k, new Map()); ratings.get(k).set(u.id, v); return ok(rate(t, p.entityId)); };
const paged = (t, key, param) => ({ p }) => { const n = parseInt(p[param], 10); if (!(n >= 1)) return fail('400', 'bad page');
  return ok({ [key]: items(t, [...T[t].keys()].slice((n - 1) * PAGE, n * PAGE)) }); };
const byList = (t, key) => ({ p }) => { const l = shortList(p.listId);
  return l && l.entityType === t ? ok({ [key]: l.list }) : fail('404', 'no such list'); };
const catEvents = (key) => ({ p }) => ecats.has(p[key]) ? ok({ events: items(2, eventsOf(p[key])) }) : fail('404', 'no such category');
const signIn = ({ q, json }) => { if (!phoneOk(q.username)) return fail('404', 'wrong phone');
  const u = findOrCreate(q.username); if (json) u.purchases.push(json); return ok({ user: userJson(u, true) }); };
const file = (video) => ({ p }) => { const m = media.get(p.id); if (!m || (video && !m.names && !/^video\//.test(m.mime || ''))) return null;
  return { type: m.data ? m.mime : video ? 'video/mp4' : 'image/png', bytes: fileOf(m, video) }; };

const H = {
  signIn_url: ['GET', false, signIn],
  signInWithoutConfirm_url: ['POST', false, signIn],
  login_url: ['GET', true, ({ u }) => ok({ user: userJson(u, true) })],
  editUser_url: ['POST', true, ({ json, u }) => { for (const k of ['fullName', 'age', 'sex', 'email', 'avatar']) if (k in json) u[k] = String(json[k] ?? '');
    return ok({ user: userJson(u, true) }); }],
  insertMedia_url: ['POST', true, ({ req, body }) => { const parts = multipart(req, body), f = parts.file;
    if (!f || !f.data.length) return fail('209', 'no file');
    const m = { id: nextId('up'), name: f.filename || '', mime: f.type || 'application/octet-stream',
      description: parts.description ? parts.description.data.toString() : '', data: Buffer.from(f.data) };
    media.set(m.id, m); return ok({ mediaId: m.id }); }],
  getMedia_url: ['GET', false, file(false)],
  getVideo_url: ['GET', false, file(true)],
  user_subscribe_status_url: ['GET', true, ({ u }) => ok({ online: u.paid })],
  subscribeSave_url: ['POST', true, ({ json, u }) => ok({ subscribe: newSub(u, json).id })],
  subscribeConfirm_url: ['GET', true, ({ q, u }) => { const s = subs.get(q.subscribeId || '');
    const hit = !!s && s.userId === u.id && !s.ended && String(q.activationCode || '').includes(s.code);
    if (hit) s.confirmed = true; return ok({ onlineSubscription: hit && u.paid, vasSubscription: hit }); }],
  user_subscribe_cancel_url: ['GET', true, ({ u }) => { for (const s of subs.values()) if (s.userId === u.id) s.ended = true;
    u.paid = false; return ok({ online: false }); }],
  user_subscribe_save_url: ['POST', true, ({ json, u }) => ok({ subscribe: newSub(u, json).id })],
  user_subscribe_confirm_url: ['POST', true, ({ req, u }) => { const s = [...subs.values()].filter((x) => x.userId === u.id && !x.ended).pop();
    if (!s || String(req.headers.acode || '') !== s.code) return fail('400', 'wrong code');
    s.confirmed = true; return u.paid ? ok({ onlineSubscription: true }) : fail('202', 'not paid'); }],
  getHome_rl: ['GET', false, () => homeLists(seed.home.new)],
  getHomeBest_rl: ['GET', false, () => homeLists(seed.home.best)],
  getHomeFave_rl: ['GET', false, () => homeLists(seed.home.fave)],
  getMenu_tab: ['GET', false, () => homeLists(seed.menu)],
  getPageLists_rl: ['GET', false, ({ p }) => homeLists(seed.pages[p.pageListsType] || [])],
  getPageList_rl: ['GET', false, ({ p }) => { const l = shortList(p.listId); return l ? ok({ list: [l] }) : fail('404', 'no such list'); }],
  getSearch_rl: ['GET', false, ({ p }) => { const k = p.keyword.trim().toLowerCase(); // results are kept as lists, for getPageList_rl
    return ok({ list: [[4, 'فیلم ها'], [1, 'هنرمندان'], [2, 'رویدادها'], [3, 'اخبار']].map(([t, title]) => ({ id: nextId('search'), title,
      entityType: t, categoryType: 0, items: [...T[t].values()].filter((e) => k && [nameOf(t, e), e.subtitle || '']
        .some((s) => s.toLowerCase().includes(k))).map((e) => e.id) })).filter((l) => l.items.length)
      .map((l) => (lists.set(l.id, l), shortList(l.id))) }); }],
  getGalleryMedia_url: ['GET', false, ({ p }) => { const g = seed.galleries[p.galleryId], m = p.mimeType;
    if (!g) return fail('404', 'no such gallery'); if (!['10', '12', '13'].includes(m)) return fail('400', 'bad mimeType');
    return ok({ files: galleryFiles(p.galleryId).filter((f) => m === '13' || (m === '12') === (f.names !== '')) }); }],
  getCatEvents_url: ['GET', false, () => ok({ ecats: [...ecats.values()].map((c) => ({ id: c.id, title: c.title, subtitle: c.subtitle, media: mediaJson(c.media) })) })],
  getEventsCategory_url: ['GET', false, catEvents('category')],
  getCategories_url: ['GET', false, () => ok({ categories: seed.newsCategories })],
  getAllNewsesByCategory_url: ['GET', false, ({ p }) => seed.newsCategories.includes(p.category)
    ? ok({ newses: items(3, [...T[3].values()].filter((e) => e.category === p.category).map((e) => e.id)) }) : fail('404', 'no such category')],
  getMovieList_url: ['GET', false, paged(4, 'movies', 'from')],
  getAllArtists_url: ['GET', false, paged(1, 'artists', 'pageNumber')],
  getMoviesByListId_url: ['GET', false, byList(4, 'movies')],
  getArtistsByListId_url: ['GET', false, byList(1, 'artists')],
  getEventsByListId_url: ['GET', false, catEvents('listId')], // the menu's event entry is an event category
  getNewsesByListId_url: ['GET', false, byList(3, 'newses')],
  getMovie_url: ['GET', false, entity(4, 'movieId')],
  getArtist_url: ['GET', false, entity(1, 'artistId')],
  getEvent_url: ['GET', false, entity(2, 'eventId')],
  getNews_url: ['GET', false, entity(3, 'newsId')],
  setMovieFavorite_url: ['GET', true, favorite(4, 'movieId')],
  setArtistFavorite_url: ['GET', true, favorite(1, 'artistId')],
  setEventFavorite_url: ['GET', true, favorite(2, 'eventId')],
  setNewsFavorite_url: ['GET', true, favorite(3, 'newsId')],
  getMovieComments_url: ['GET', false, listComments(4)],
  getArtistComments_url: ['GET', false, listComments(1)],
  getEventComments_url: ['GET', false, listComments(2)],
  getNewsComments_url: ['GET', false, listComments(3)],
  insertMovieComment_url: ['POST', true, addComment(4)],
  insertArtistComment_url: ['POST', true, addComment(1)],
  insertEventComment_url: ['POST', true, addComment(2)],
  insertNewsComment_url: ['POST', true, addComment(3)],
  rateMovie_url: ['GET', true, addRate(4)],
  rateArtist_url: ['GET', true, addRate(1)],
};

// ---- server
const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    const { pathname, query: q } = url.parse(req.url, true), body = Buffer.concat(chunks);
    const send = (status, type, bytes, note) => {
      res.writeHead(status, { 'Content-Type': type, 'Content-Length': bytes.length }); res.end(bytes);
      console.log(`${req.method} ${req.url} -> ${note}`);
    };
    const answer = (o) => send(200, 'application/json; charset=utf-8', Buffer.from(JSON.stringify(o)), o.resultCode);
    if (req.method === 'POST' && pathname === '/test/paid') { // TEST-ONLY
      if (!phoneOk(q.username)) return answer(fail('404', 'wrong phone'));
      const u = findOrCreate(q.username); u.paid = true; return answer(ok({ user: userJson(u, true) }));
    }
    if (req.method === 'GET' && pathname === '/test/code') { // TEST-ONLY
      const u = users.find((x) => x.username === q.username), s = u && [...subs.values()].filter((x) => x.userId === u.id).pop();
      return answer(s ? ok({ subscribe: s.id, code: s.code }) : fail('404', 'no subscription'));
    }
    let route, m;
    for (const r of routes) if (H[r.name] && H[r.name][0] === req.method && (m = r.re.exec(pathname))) { route = r; break; }
    if (!route) return send(404, 'application/json', Buffer.from('{"resultCode":"404","error":"no route"}'), 'no route');
    const [, needsUser, fn] = H[route.name], p = {};
    try { route.names.forEach((n, i) => (p[n] = decodeURIComponent(m[i + 1]))); } catch (e) { return answer(fail('400', 'bad path')); }
    const ticket = req.headers.authorization || '', u = ticket ? users.find((x) => x.ticket === ticket) : undefined;
    if (needsUser && !u) return answer(fail('401', 'please log in'));
    let json = null;
    if (/json/.test(req.headers['content-type'] || '') && body.length) {
      try { json = JSON.parse(body.toString('utf8')); } catch (e) { return answer(fail('400', 'bad json')); }
    }
    if (req.method === 'POST' && !json) json = {};
    const out = fn({ p, q, json, u, req, body });
    if (route.name === 'getMedia_url' || route.name === 'getVideo_url') {
      return out ? send(200, out.type, out.bytes, out.type) : send(404, 'text/plain', Buffer.from('no such file'), 'no file');
    }
    answer(out);
  });
});
const HOST = process.env.HOST || '127.0.0.1';
server.listen(PORT, HOST, () => console.log(`FilmBaz server stand-in on http://${HOST}:${PORT}`));
for (const sig of ['SIGTERM', 'SIGINT']) process.on(sig, () => { server.close(() => process.exit(0)); server.closeAllConnections(); });
