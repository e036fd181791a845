#!/usr/bin/env python3
"""Flatten an Android (AAR + JAR) dependency graph into explicit Maven <dependency> entries.

Why: Maven cannot resolve AAR graphs by itself. Android library POMs often name an
AAR-only artifact without <type>aar</type> (Maven then looks for a .jar that does not
exist), Kotlin-multiplatform "root" artifacts have no file of their own (their POM only
points at <name>-android / <name>-jvm), and androidx uses hard ranges like [1.7.0] that
Maven refuses to mediate. Gradle resolves all this from its module metadata; here we do a
small Gradle-like resolution (highest requested version wins) from the POMs and write
every AAR (and the JARs they need) as a direct dependency with a *:* exclusion.
JAR dependencies keep their own transitive resolution by Maven, except that any AAR they
name directly is excluded from them and resolved here instead.

Usage: tools/aar-lock.py deps.txt pom.xml
  deps.txt lines:  main group:artifact:version  |  test group:artifact:version
                   force group:artifact:version  (this version wins whatever is requested)
                   align group version           (every artifact of that group takes it)
  The block between <!-- BEGIN aar-lock --> and <!-- END aar-lock --> in pom.xml is replaced.
POMs are fetched with plain `mvn dependency:resolve` on a throwaway POM (batched).
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"

# ---------------------------------------------------------------- versions
_QUAL = {"alpha": 1, "a": 1, "beta": 2, "b": 2, "milestone": 3, "m": 3, "rc": 4, "cr": 4,
         "snapshot": 5, "": 6, "ga": 6, "final": 6, "release": 6, "sp": 7}

def vkey(v):
    out = []
    for tok in re.findall(r"\d+|[a-zA-Z]+", v):
        if tok.isdigit():
            out.append((1, int(tok), ""))
        else:
            out.append((0, _QUAL.get(tok.lower(), 0), tok.lower()))
    # "1.0" == "1.0.0": pad with zeros; a trailing qualifier sorts below the release
    while len(out) < 6:
        out.append((1, 0, ""))
    return out

def vmax(vs):
    return max(vs, key=vkey)

def strip_range(v):
    v = v.strip()
    if v and v[0] in "[(":
        inner = v[1:-1]
        lo = inner.split(",")[0].strip()
        hi = inner.split(",")[-1].strip()
        return lo or hi
    return v

# ---------------------------------------------------------------- POMs
def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def fetch(gavs):
    """Download the POMs of gavs (set of (g,a,v)) with one mvn run."""
    if not gavs:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in sorted(gavs))
    pom = ("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
           "<groupId>x</groupId><artifactId>aar-lock-fetch</artifactId><version>0</version>"
           f"<packaging>pom</packaging><dependencies>{deps}</dependencies></project>")
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, "pom.xml"), "w").write(pom)
        r = subprocess.run(["mvn", "-q", "-B", "-U", "dependency:resolve"], cwd=d,
                           capture_output=True, text=True)
        if r.returncode != 0:
            bad = sorted(set(re.findall(r"([\w.-]+:[\w.-]+:pom:[\w.-]+)", r.stdout)))
            sys.stderr.write("\n".join(l for l in r.stdout.splitlines() if "ERROR" in l)[:3000] + "\n")
            for g, a, v in sorted(gavs):
                who = [f"{pg}:{pa}:{pv}" for (pg, pa, pv), pom in _cache.items()
                       if any(dg == g and da == a for dg, da, _, _ in pom["deps"])]
                if any(f"{g}:{a}:pom:{v}" == b for b in bad):
                    sys.stderr.write(f"  not served: {g}:{a}:{v}  (asked for by {', '.join(who)})\n")
            sys.exit("mvn could not fetch some POMs: add a 'force' or 'align' line to deps.txt")

_cache = {}
def read_pom(g, a, v):
    key = (g, a, v)
    if key in _cache:
        return _cache[key]
    root = ET.parse(pom_path(g, a, v)).getroot()
    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default
    props = {"project.version": v, "version": v, "project.groupId": g,
             "project.artifactId": a}
    parent = root.find(NS + "parent")
    if parent is not None:
        props["project.parent.version"] = t(parent, "version", "")
    pe = root.find(NS + "properties")
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()
    def sub(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s
    cons = []
    dm = root.find(NS + "dependencyManagement")
    if dm is not None and dm.find(NS + "dependencies") is not None:
        for d in dm.find(NS + "dependencies").findall(NS + "dependency"):
            dv = t(d, "version")
            if dv and t(d, "scope", "compile") != "import" and "${" not in sub(dv):
                cons.append((sub(t(d, "groupId")), sub(t(d, "artifactId")), strip_range(sub(dv))))
    deps = []
    de = root.find(NS + "dependencies")
    if de is not None:
        for d in de.findall(NS + "dependency"):
            scope = t(d, "scope", "compile")
            if scope not in ("compile", "runtime") or t(d, "optional", "false") == "true":
                continue
            dg, da = sub(t(d, "groupId")), sub(t(d, "artifactId"))
            dv = t(d, "version")
            dv = strip_range(sub(dv)) if dv else None
            deps.append((dg, da, None if dv and "${" in dv else dv, t(d, "type", "jar")))
    res = {"packaging": t(root, "packaging", "jar"), "deps": deps, "constraints": cons}
    _cache[key] = res
    return res

def kind(g, a, v, pom):
    """aar | jar | redirect (KMP root without own file) | pom"""
    for dg, da, dv, _ in pom["deps"]:
        if dg == g and dv == v and da in (a + "-android", a + "-jvm", a + "-androidJvm"):
            return "redirect"
    p = pom["packaging"]
    if p == "aar":
        return "aar"
    if p == "pom":
        return "pom"
    return "jar"

# ---------------------------------------------------------------- resolution
FORCED = {}   # (g,a) -> version, from "force" lines: wins over every request
ALIGNED = {}  # groupId -> version, from "align" lines: every artifact of that group takes it

def forced(ga):
    return FORCED.get(ga) or ALIGNED.get(ga[0])

def resolve(roots):
    """roots: list of (g,a,v). Returns {GA: (v, kind, excl)} after a Gradle-like fixpoint."""
    sel = {}
    for it in range(50):
        missing, requested, nodes = set(), {}, {}
        for g, a, v in roots:
            requested.setdefault((g, a), set()).add(v)
        queue = [(g, a) for g, a, _ in roots]
        done = {}
        while queue:
            ga = queue.pop(0)
            v = forced(ga) or vmax(requested[ga])
            if done.get(ga) == v:
                continue
            done[ga] = v
            if not os.path.exists(pom_path(*ga, v)):
                missing.add((*ga, v))
                continue
            pom = read_pom(*ga, v)
            k = kind(*ga, v, pom)
            excl = set()
            for cg, ca, cv in pom["constraints"]:
                # a constraint raises the version of a module only if something else brings it in
                requested.setdefault((cg, ca), set()).add(cv)
                if (cg, ca) in done and done[(cg, ca)] != (forced((cg, ca)) or vmax(requested[(cg, ca)])):
                    queue.append((cg, ca))
            for dg, da, dv, dt in pom["deps"]:
                if dv is None:
                    continue          # version from a parent/BOM: left to Maven (JAR trees only)
                if k == "jar":
                    # a JAR keeps Maven's own resolution; AARs it names are taken over here
                    if not os.path.exists(pom_path(dg, da, dv)):
                        missing.add((dg, da, dv)); continue
                    dk = kind(dg, da, dv, read_pom(dg, da, dv))
                    if dt == "aar" or dk in ("aar", "redirect"):
                        excl.add((dg, da))
                requested.setdefault((dg, da), set()).add(dv)
                queue.append((dg, da))
            nodes[ga] = (v, k, excl)
        if missing:
            print(f"fetching {len(missing)} POMs", file=sys.stderr)
            fetch(missing)
            continue
        new = {ga: n[0] for ga, n in nodes.items()}
        if new == sel:
            return nodes
        sel = new
    sys.exit("no fixpoint")

def entry(g, a, v, k, scope, excl, all_excl):
    s = f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
    if k == "aar":
        s += "<type>aar</type>"
    if scope != "compile":
        s += f"<scope>{scope}</scope>"
    ex = [("*", "*")] if all_excl else sorted(excl)
    if ex:
        s += "<exclusions>" + "".join(
            f"<exclusion><groupId>{eg}</groupId><artifactId>{ea}</artifactId></exclusion>" for eg, ea in ex
        ) + "</exclusions>"
    return s + "</dependency>"

def main():
    depsfile, pomfile = sys.argv[1], sys.argv[2]
    main_roots, test_roots = [], []
    for line in open(depsfile):
        line = line.split("#")[0].strip()
        if not line:
            continue
        scope, coord = line.split()[:2]
        if scope == "align":               # align GROUP VERSION
            ALIGNED[coord] = line.split()[2]
            continue
        g, a, v = coord.split(":")
        if scope == "force":
            FORCED[(g, a)] = v
            continue
        (main_roots if scope == "main" else test_roots).append((g, a, v))
    m = resolve(main_roots)
    t = resolve(main_roots + test_roots)
    lines = []
    for scope, nodes, skip in (("compile", m, {}), ("test", t, m)):
        lines.append(f"    <!-- {scope} -->")
        for (g, a), (v, k, excl) in sorted(nodes.items()):
            if (g, a) in skip or k in ("redirect", "pom"):
                continue
            lines.append(entry(g, a, v, k, scope, excl, all_excl=(k == "aar")))
    block = "\n".join(lines)
    pom = open(pomfile).read()
    pom, n = re.subn(r"(<!-- BEGIN aar-lock -->).*?(\n *<!-- END aar-lock -->)",
                     lambda mm: mm.group(1) + "\n" + block + mm.group(2), pom, flags=re.S)
    if n != 1:
        sys.exit("markers not found in " + pomfile)
    open(pomfile, "w").write(pom)
    na = sum(1 for x in t.values() if x[1] == "aar")
    print(f"wrote {len(lines) - 2} dependencies ({na} AARs)", file=sys.stderr)

if __name__ == "__main__":
    main()
